// Stand-in for the game's Entity: only what the mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, rotation, tags, fire, frost, riding and synced data; no physics. */
public abstract class Entity implements SynchedEntityData.SyncedDataHolder {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    protected final SynchedEntityData entityData;
    public boolean noPhysics;
    public int tickCount;
    public float yRotO;
    public float xRotO;
    public double xo;
    public double yo;
    public double zo;
    private final EntityType<?> type;
    private Level level;
    private final int id = NEXT_ID.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private int remainingFireTicks;
    private int ticksFrozen;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = RandomSource.create(level.getRandom().nextInt(Integer.MAX_VALUE));
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    protected void readAdditionalSaveData(ValueInput input) {}

    protected void addAdditionalSaveData(ValueOutput output) {}

    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}

    public SynchedEntityData getEntityData() { return entityData; }

    /** Reads saved data, as /summon or /data merge give it. */
    public void load(ValueInput input) { readAdditionalSaveData(input); }

    /**
     * Writes only the subclass's extra data, unlike the game, which also saves position, motion,
     * tags and the UUID.
     */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (vehicle != null) setPos(vehicle.getX(), vehicle.getY(), vehicle.getZ());
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public RandomSource getRandom() { return random; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /** The height at this share of the entity's height. */
    public double getY(double scale) { return y + type.getHeight() * scale; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        this.yRot = yRotO = yRot;
        this.xRot = xRotO = xRot;
    }

    public void snapTo(double x, double y, double z) { snapTo(x, y, z, yRot, xRot); }

    public void snapTo(Vec3 pos) { snapTo(pos.x(), pos.y(), pos.z()); }

    /** Moves the entity, into another level if need be. */
    public void teleportTo(ServerLevel target, double x, double y, double z) {
        if (target != level) {
            level.removeEntity(this);
            level = target;
            target.addFreshEntity(this);
        }
        snapTo(x, y, z);
    }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public double distanceToSqr(Vec3 pos) { return position().distanceToSqr(pos); }

    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }

    public Set<String> entityTags() { return tags; }

    public boolean addTag(String tag) { return tags.add(tag); }

    public boolean removeTag(String tag) { return tags.remove(tag); }

    public CompoundTag getPersistentData() { return persistentData; }

    public void igniteForSeconds(float seconds) {
        if (!type.fireImmune()) remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public int getTicksFrozen() { return ticksFrozen; }

    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

    public int getTicksRequiredToFreeze() { return 140; }

    /**
     * Always succeeds and never leaves a previous vehicle, unlike the game, which checks whether
     * riding is allowed and can return false.
     */
    public boolean startRiding(Entity target) {
        vehicle = target;
        target.passengers.add(this);
        setPos(target.getX(), target.getY(), target.getZ());
        return true;
    }

    public Entity getVehicle() { return vehicle; }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    /**
     * Only sets the flag, so the entity stays in its level, unlike the game, where discarding
     * takes it out of the level.
     */
    public void discard() { removed = true; }

    public boolean isPickable() { return false; }

    /** Damage from anywhere; on the server it goes to hurtServer. */
    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel sl && hurtServer(sl, source, amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    public void sendSystemMessage(Component message) {}

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level.getServer(), (ServerLevel) level, position(), this, 0, false);
    }

    /**
     * Gives the type's id as literal text, unlike the game, which gives a custom name or the
     * type's translated name.
     */
    public Component getName() { return Component.literal(type.toString()); }
}
