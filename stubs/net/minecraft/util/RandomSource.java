// Stand-in for the game's RandomSource: only what the mod uses.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }

    int nextInt(int bound);

    double nextDouble();

    float nextFloat();

    boolean nextBoolean();

    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}
