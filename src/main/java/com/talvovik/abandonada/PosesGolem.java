/*
 * Provides a fixed table of named golem poses: each key maps to a six-value array of angles,
 * filled once when the class loads and read through the static map.
 */
package com.talvovik.abandonada;

import java.util.HashMap;
import java.util.Map;

/**
 * Las 13 posiciones del gólem, cada una con 6 ángulos.
 */
public final class PosesGolem {

    /**
     * Lookups go by exact key string; `get` returns null for any name not put below.
     */
    public static final Map<String, float[]> P = new HashMap<>();
    static {
        P.put("reposo",                new float[]{0f,   0f,  0f,   0f,   25f, 0f});
        // paso_a and paso_b negate each other's first four values and share the fifth, 25, so
        // alternating them gives a symmetric step.
        P.put("paso_a",                new float[]{20f, -20f, -15f, 15f,  25f, 0f});
        P.put("paso_b",                new float[]{-20f, 20f, 15f, -15f,  25f, 0f});
        P.put("tajo_arriba",           new float[]{15f, -15f, -170f, -30f, 0f,  0f});
        P.put("tajo_abajo",            new float[]{-15f, 15f, -50f, 20f,  100f, 0f});
        P.put("pisoton_arriba",        new float[]{0f,  -40f, -160f, -160f,  0f, 0f});
        // Only pisoton_abajo, forjar_golpe and combo_martillo set a nonzero sixth value.
        P.put("pisoton_abajo",         new float[]{0f,   0f,  -30f, -30f,  60f, 60f});
        P.put("lluvia_arriba",         new float[]{0f,   0f,  -180f, -60f, 90f, 0f});
        P.put("lluvia_abajo",          new float[]{0f,   0f,  -90f,  0f,  60f, 0f});
        P.put("forjar_arriba",         new float[]{0f,   0f,  -90f, -170f, 90f, 0f});
        P.put("forjar_golpe",          new float[]{0f,   0f,  -90f, -75f, 90f, 115f});
        P.put("combo_arriba",          new float[]{10f, -10f, -160f, -170f, 0f, 0f});
        P.put("combo_martillo",        new float[]{-10f, 10f, -160f, -40f, 0f, 80f});
    }

    /**
     * The private constructor blocks instantiation.
     */
    private PosesGolem() {}
}
