/*
 * Exercises the altar block's configuration screen and the server checks on its network actions,
 * in a fresh test world for each test. Tests set values in the forja_t scoreboard objective from
 * the console, open the screen by using the altar, then read button labels, colours, tooltips and
 * drawn text. They press buttons and check the scores written back. Buttons are found by their
 * exact rendered label, so any change to label text must be matched here. The last test checks how
 * Textos builds hashed translation keys.
 */
package com.talvovik.abandonada;

import static org.junit.jupiter.api.Assertions.*;

import com.talvovik.abandonada.cliente.PantallaForja;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.Test;

class AltarTest {
    /**
     * JUnit creates a new test instance per test method, so every test gets its own world, player
     * and altar.
     */
    private final Mundo m = new Mundo();
    private final ServerPlayer j = m.entrar("Jugador");
    private final BlockPos altar = new BlockPos(0, 64, 4);

    AltarTest() {
        // Runs after the field initialisers, so the world already exists when the altar is placed.
        m.nivel.setBlockAndUpdate(altar, ForjaBloques.ALTAR.get().defaultBlockState());
    }

    private int puntos(String quien) {
        var info = m.server.getScoreboard().getPlayerScoreInfo(ScoreHolder.forNameOnly(quien),
                m.server.getScoreboard().getObjective("forja_t"));
        // An unset holder and a stored zero both read as 0; the rejection test reads the score
        // info directly where absence must be told apart.
        return info == null ? 0 : info.value();
    }

    private void usarAltar() {
        // A hit at the block centre simulates a right-click with an empty hand; the tests then
        // read the opened screen from Minecraft.getInstance().
        m.nivel.getBlockState(altar).useWithoutItem(m.nivel, j, new BlockHitResult(Vec3.atCenterOf(altar), altar));
    }

    private static PantallaForja pantalla() { return (PantallaForja) Minecraft.getInstance().screen; }

    private static Button boton(String texto) {
        // Matches the whole label, including markers such as "▶ NORMAL ◀" on the chosen
        // difficulty; orElseThrow fails the test on a missing label, so a bare boton call works as
        // an existence check.
        return pantalla().children().stream().filter(b -> b.getMessage().getString().equals(texto)).findFirst().orElseThrow();
    }

    private static List<String> dibujo() {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        // Renders into a recording extractor with mouse position and partial tick at zero, and
        // keeps only the drawn strings.
        pantalla().extractRenderState(g, 0, 0, 0);
        return g.texts.stream().map(GuiGraphicsExtractor.Text::text).toList();
    }

    private static void pulsar(String texto) {
        Button b = boton(texto);
        // Refuses to press a disabled button, so every press also proves the button was enabled.
        assertTrue(b.active, texto);
        b.onPress();
    }

    @Test
    void elAltarMuestraLosMarcadoresYLosBotonesLosCambian() {
        // These values drive the labels checked below: #dif 2 shows NORMAL with its button
        // disabled, a red "Furia: ACTIVA" button appears, and #limm_2 25 shows as a 25-minute
        // limit.
        m.consola("scoreboard players set #dif forja_t 2");
        m.consola("scoreboard players set #mal_3 forja_t 1");
        m.consola("scoreboard players set #mal_4 forja_t 2");
        m.consola("scoreboard players set #limm_2 forja_t 25");
        usarAltar();
        assertFalse(boton("▶ NORMAL ◀").active);
        assertEquals("Furia: ACTIVA", boton("Furia: ACTIVA").getMessage().getString());
        assertEquals(ChatFormatting.RED.getColor(), boton("Furia: ACTIVA").getMessage().getStyle().color());
        boton("Hambruna: no");
        assertTrue(dibujo().containsAll(List.of("Dificultad elegida: NORMAL", "Enemigos normales",
                "Contrarreloj: menos de 25 min = cofre extra")));

        // DIFÍCIL stores 3 where NORMAL was 2, and its own button then becomes the disabled,
        // marked one.
        pulsar("DIFÍCIL");
        assertEquals(3, puntos("#dif"));
        assertFalse(boton("▶ DIFÍCIL ◀").active);
        // The toggle writes #mal_1 as 1 and back to 0, flipping the label between a red "ACTIVA"
        // and a gray "no".
        pulsar("Cristal: no");
        assertEquals(1, puntos("#mal_1"));
        assertEquals(ChatFormatting.RED.getColor(), boton("Cristal: ACTIVA").getMessage().getStyle().color());
        pulsar("Cristal: ACTIVA");
        assertEquals(0, puntos("#mal_1"));
        assertEquals(ChatFormatting.GRAY.getColor(), boton("Cristal: no").getMessage().getStyle().color());
    }

    @Test
    void elServidorRechazaLoQueNoEsUnAltarCercanoConValorValido() {
        m.consola("scoreboard players set #dif forja_t 2");
        BlockPos lejos = new BlockPos(0, 64, 20);
        m.nivel.setBlockAndUpdate(lejos, ForjaBloques.ALTAR.get().defaultBlockState());
        // Each action is invalid in one way: no altar at that position, an altar 16 blocks away,
        // difficulty 0 or 5 where 3 is accepted, mal value 5, and the unknown key "otro".
        for (ForjaRed.Accion a : List.of(new ForjaRed.Accion(new BlockPos(1, 64, 4), "dif", 3),
                new ForjaRed.Accion(lejos, "dif", 3), new ForjaRed.Accion(altar, "dif", 0),
                new ForjaRed.Accion(altar, "dif", 5), new ForjaRed.Accion(altar, "mal", 5),
                new ForjaRed.Accion(altar, "otro", 1))) {
            ClientPacketDistributor.sendToServer(a);
        }
        // Nothing changed: #dif stays 2, #mal_1 is never created, and no screen opened on the
        // client.
        assertEquals(2, puntos("#dif"));
        assertNull(m.server.getScoreboard().getPlayerScoreInfo(ScoreHolder.forNameOnly("#mal_1"),
                m.server.getScoreboard().getObjective("forja_t")));
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void pesadillaBloqueadaPartidaEnCursoYReinicioEnDosPasos() {
        usarAltar();
        // Without #pesadilla_ok the button stays disabled and its tooltip names the unlock
        // condition.
        assertFalse(boton("PESADILLA").active);
        assertEquals("Gana antes la Forja en DIFÍCIL", boton("PESADILLA").getTooltip().message().getString());
        m.consola("scoreboard players set #pesadilla_ok forja_t 1");
        m.consola("scoreboard players set #en_curso forja_t 1");
        usarAltar();
        // With #en_curso 1 the first eight children, the choice buttons, are all disabled and a
        // notice is drawn.
        assertTrue(pantalla().children().stream().limit(8).noneMatch(b -> b.active));
        assertTrue(dibujo().contains("La partida ya ha empezado: no se puede cambiar hasta que acabe"));
        j.addTag("forja_encerrado");

        // A single press changes nothing on the server; the reset needs the reset press and then
        // the confirmation button within one opened screen.
        pulsar("Reiniciar la Forja");
        assertEquals(1, puntos("#en_curso"));
        usarAltar();
        pulsar("Reiniciar la Forja");
        pulsar("¿Seguro? Pulsa otra vez");
        // Confirming clears #en_curso, removes the forja_encerrado tag from the player and closes
        // the screen.
        assertEquals(0, puntos("#en_curso"));
        assertFalse(j.entityTags().contains("forja_encerrado"));
        assertNull(Minecraft.getInstance().screen);
        usarAltar();
        // #pesadilla_ok survives the reset, so PESADILLA is now enabled.
        assertTrue(boton("PESADILLA").active);
    }

    @Test
    void textosConClaveDelHashYElEspanolDeReserva() {
        // The key is "forja.t." plus the text's String.hashCode as eight lowercase hex digits: "a"
        // hashes to 97, giving 00000061, and a negative hash prints in two's complement, as
        // 80000000 shows.
        assertEquals("forja.t." + String.format("%08x", "Cerrar".hashCode()), Textos.clave("Cerrar"));
        assertEquals("forja.t.00000061", Textos.clave("a"));
        assertEquals("forja.t.80000000", Textos.clave("polygenelubricants"));
        // With no translation loaded, the Spanish source text is the displayed fallback while the
        // key stays the hashed one.
        assertEquals("Cerrar", Textos.t("Cerrar").getString());
        assertEquals(Textos.clave("Cerrar"), Textos.t("Cerrar").getKey());
    }
}
