/*
 * Checks the map a player gets on joining. The first join leaves an altar at a spot within 1000
 * blocks of the origin on each axis, stores its x and z under forja:auto in command storage, and
 * hands over one named filled map whose centre and red X sit on that spot, tagging the player
 * forja_mapa. A site recorded under forja:obra takes over, but only when its dimension is the
 * overworld. A full inventory drops the map at the player's feet.
 */
package com.talvovik.abandonada;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import org.junit.jupiter.api.Test;

class MapaTest {
    /**
     * Command-storage key that holds the chosen site's x and z; the second test expects it to hold
     * no x when no map was made.
     */
    private static final Identifier AUTO = Identifier.fromNamespaceAndPath("forja", "auto");
    private final Mundo m = new Mundo();

    /**
     * Collects filled maps from the 36 main inventory slots only, so a map in an armour or offhand
     * slot would not be counted.
     */
    private static List<ItemStack> mapas(ServerPlayer j) {
        List<ItemStack> l = new ArrayList<>();
        for (int i = 0; i < 36; i++) if (j.getInventory().getItem(i).is(Items.FILLED_MAP)) l.add(j.getInventory().getItem(i));
        return l;
    }

    /** The map's centre and its red X, both where the Forja stands. */
    private void apuntaA(ItemStack mapa, int x, int z) {
        assertEquals("Mapa a la Forja Abandonada", mapa.get(DataComponents.CUSTOM_NAME).getString());
        MapItemSavedData datos = MapItem.getSavedData(mapa, m.nivel);
        // Centre and scale are compared as one list, so a failure shows all three; the byte scale
        // is widened to int to match the boxed 2.
        assertEquals(List.of(x, z, 2), List.of(datos.centerX, datos.centerZ, (int) datos.scale));
        // Reads the decoration stored under the key forja in the stack's map decorations
        // component; a missing key gives null, and the next line then fails with a
        // NullPointerException.
        var x_ = mapa.get(DataComponents.MAP_DECORATIONS).decorations().get("forja");
        assertSame(MapDecorationTypes.RED_X, x_.type());
        // The X must sit exactly on the block coordinates, compared as doubles.
        assertEquals(List.of((double) x, (double) z), List.of(x_.x(), x_.z()));
    }

    @Test
    void primeraEntradaDaUnMapaAlAltarConstruidoYSoloUno() {
        ServerPlayer j = m.entrar("Uno");
        CompoundTag sitio = m.server.getCommandStorage().get(AUTO);
        // The default 9999 lies outside the range checked next, so a site that was never stored
        // fails the test instead of reading as 0, 0.
        int x = sitio.getIntOr("x", 9999), z = sitio.getIntOr("z", 9999);
        assertTrue(Math.abs(x) <= 1000 && Math.abs(z) <= 1000);
        // The altar is expected at height 65 in the stored column.
        assertTrue(m.nivel.getBlockState(new BlockPos(x, 65, z)).is(ForjaBloques.ALTAR.get()));
        assertEquals(1, mapas(j).size());
        apuntaA(mapas(j).get(0), x, z);
        assertTrue(j.entityTags().contains("forja_mapa"));

        // Leaving and joining again must not add a second map.
        m.server.getPlayerList().remove(j);
        m.server.getPlayerList().placeNewPlayer(j);
        assertEquals(1, mapas(j).size());
        // With the altar gone, a second player still gets a map to the stored spot, the storage
        // entry is unchanged and no altar is rebuilt, so later maps follow the storage rather than
        // the block.
        m.nivel.setBlockAndUpdate(new BlockPos(x, 65, z), net.minecraft.world.level.block.Blocks.AIR.defaultBlockState());
        ServerPlayer otro = m.entrar("Dos");
        apuntaA(mapas(otro).get(0), x, z);
        assertEquals(sitio, m.server.getCommandStorage().get(AUTO));
        assertFalse(m.nivel.getBlockState(new BlockPos(x, 65, z)).is(ForjaBloques.ALTAR.get()));
    }

    @Test
    void unaObraRegistradaMandaYFueraDelMundoNoHayMapa() {
        // A recorded site under ultima, with x 300, z -40 and a non-overworld dimension, must give
        // no map and no tag, so a later join can still give one, and no automatic site.
        CompoundTag obra = new CompoundTag(), ultima = new CompoundTag();
        ultima.putInt("x", 300);
        ultima.putInt("z", -40);
        ultima.putString("dim", "forja:forja");
        obra.put("ultima", ultima);
        m.server.getCommandStorage().set(Identifier.fromNamespaceAndPath("forja", "obra"), obra);
        ServerPlayer j = m.entrar("Uno");
        assertTrue(mapas(j).isEmpty());
        assertFalse(j.entityTags().contains("forja_mapa"));
        assertFalse(m.server.getCommandStorage().get(AUTO).contains("x"));

        // Switching the recorded dimension to the overworld and storing it again makes a rejoin
        // give a map centred on 300, -40.
        ultima.putString("dim", "minecraft:overworld");
        m.server.getCommandStorage().set(Identifier.fromNamespaceAndPath("forja", "obra"), obra);
        m.server.getPlayerList().remove(j);
        m.server.getPlayerList().placeNewPlayer(j);
        apuntaA(mapas(j).get(0), 300, -40);
        assertTrue(j.entityTags().contains("forja_mapa"));
    }

    @Test
    void conElInventarioLlenoElMapaCaeASusPies() {
        // Built without entrar so that all 36 main slots can be filled before the join runs.
        ServerPlayer j = new ServerPlayer(m.server, m.nivel, "Lleno");
        for (int i = 0; i < 36; i++) j.getInventory().setItem(i, new ItemStack(Items.DIAMOND));
        m.server.getPlayerList().placeNewPlayer(j);
        // Item entities overlapping the player's bounding box count as dropped at its feet, and
        // exactly one, the map, is expected.
        List<ItemEntity> caidos = m.nivel.getEntitiesOfClass(ItemEntity.class, j.getBoundingBox());
        assertEquals(1, caidos.size());
        assertTrue(caidos.get(0).getItem().is(Items.FILLED_MAP));
        assertTrue(j.entityTags().contains("forja_mapa"));
    }
}
