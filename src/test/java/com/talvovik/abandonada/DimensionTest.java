/*
 * Covers the /forja command in a fresh test world: entering and leaving the forja dimension with a
 * saved return point, the operator-only build that lays a floor and the altar, and the lock
 * applied by the forja_encerrado tag. Each check reads the command's return value, the player's
 * last system message, and a string of dimension and coordinates.
 */
package com.talvovik.abandonada;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class DimensionTest {
    private final Mundo m = new Mundo();
    private final ServerPlayer j = m.entrar("Jugador");

    private String donde() {
        // Formats as "dimension x y z", for example "forja:forja 0.5 65.0 7.5".
        return j.level().dimension().identifier() + " " + j.getX() + " " + j.getY() + " " + j.getZ();
    }

    private String ultimo() {
        return j.getSystemMessages().get(j.getSystemMessages().size() - 1).getString();
    }

    @Test
    void entrarYSalirVuelvenAlPuntoGuardadoAlEntrar() {
        j.snapTo(10, 70, -5);
        // A return of 1 means success; the leading slash is accepted as well.
        assertEquals(1, m.comando(j, "/forja entrar"));
        assertEquals("forja:forja 0.5 65.0 7.5", donde());
        assertEquals("Has entrado en la dimensión de la Forja. Para volver: /forja salir", ultimo());
        // A second entry from inside returns the player to the arrival point without replacing the
        // saved return point, so leaving still goes back to 10 70 -5.
        j.snapTo(3, 65, 3);
        m.comando(j, "forja entrar");
        assertEquals("forja:forja 0.5 65.0 7.5", donde());
        assertEquals(1, m.comando(j, "forja salir"));
        assertEquals("minecraft:overworld 10.0 70.0 -5.0", donde());
    }

    @Test
    void salirSinPuntoLlevaAlSpawnDelMundo() {
        j.snapTo(10, 70, -5);
        assertEquals(1, m.comando(j, "forja salir"));
        // With no saved point, leaving sends the player to the world spawn at 0 64 0.
        assertEquals("minecraft:overworld 0.0 64.0 0.0", donde());
    }

    @Test
    void construirPideOperadorYLevantaElSueloYElAltar() {
        // A non-operator gets 0 and the game's unknown-command message, and stays at the starting
        // point.
        assertEquals(0, m.comando(j, "forja construir"));
        assertEquals("Unknown or incomplete command: forja construir", ultimo());
        assertEquals("minecraft:overworld 0.5 64.0 0.5", donde());

        m.server.getPlayerList().op(j);
        assertEquals(1, m.comando(j, "forja construir"));
        assertEquals("forja:forja 0.0 64.0 0.0", donde());
        var forja = j.level();
        // The floor spans -8 to 8 on x and z at y 64, with air at x 9, and the altar sits on it at
        // 0 65 0.
        for (BlockPos p : new BlockPos[]{new BlockPos(-8, 64, -8), new BlockPos(8, 64, 8), new BlockPos(0, 64, 7)}) {
            assertTrue(forja.getBlockState(p).is(Blocks.POLISHED_BLACKSTONE_BRICKS));
        }
        assertTrue(forja.getBlockState(new BlockPos(9, 64, 0)).is(Blocks.AIR));
        assertTrue(forja.getBlockState(new BlockPos(0, 65, 0)).is(ForjaBloques.ALTAR.get()));

        m.comando(j, "forja entrar");
        // Entering afterwards lands the player standing on the floor within 8 blocks of the altar
        // centre, as squared distance 64.
        assertTrue(forja.getBlockState(BlockPos.containing(j.getX(), j.getY() - 1, j.getZ())).is(Blocks.POLISHED_BLACKSTONE_BRICKS));
        assertTrue(j.distanceToSqr(Vec3.atCenterOf(new BlockPos(0, 65, 0))) <= 64);
    }

    @Test
    void encerradoNoPuedeEntrarNiSalir() {
        j.addTag("forja_encerrado");
        for (String c : new String[]{"forja entrar", "forja salir"}) {
            // Both subcommands return 0 with the lock message and leave the player where they
            // were.
            assertEquals(0, m.comando(j, c));
            assertTrue(ultimo().startsWith("🔒 No hay salida: "));
            assertEquals("minecraft:overworld 0.5 64.0 0.5", donde());
        }
        // A refused entry stores no forja_vuelta return point.
        assertFalse(j.getPersistentData().contains("forja_vuelta"));
    }
}
