// Stand-in for the game's ServerLevel: only what the mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.level.storage.LevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final BlockPos spawn;
    private final Map<Integer, MapItemSavedData> maps = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, BlockPos spawn) {
        super(dimension, false);
        this.server = server;
        this.spawn = spawn;
    }

    @Override public MinecraftServer getServer() { return server; }

    public LevelData.RespawnData getRespawnData() { return new LevelData.RespawnData(spawn); }

    public Entity getEntity(UUID uuid) {
        for (Entity e : getAllEntities()) if (e.getUUID().equals(uuid)) return e;
        return null;
    }

    /** Recorded with its count, spread and speed. */
    public int sendParticles(ParticleOptions type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        // Returns the requested count; the game's sendParticles returns how many players the
        // particles were sent to.
        return count;
    }

    public MapId getFreeMapId() { return new MapId(server.nextMapId()); }

    public void setMapData(MapId id, MapItemSavedData data) { maps.put(id.id(), data); }

    public MapItemSavedData getMapData(MapId id) { return maps.get(id.id()); }

    /** Ticks every entity; after each player's tick, PlayerTickEvent.Post. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.isRemoved() || e.level() != this) continue;
            e.tick();
            // Only Post is posted; NeoForge also posts PlayerTickEvent.Pre before each player's
            // tick.
            if (e instanceof ServerPlayer p) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
        }
        entities.removeIf(Entity::isRemoved);
    }
}
