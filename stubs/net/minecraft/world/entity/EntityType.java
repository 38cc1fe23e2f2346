// Stand-in for the game's EntityType: only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT =
            vanilla("lightning_bolt", Builder.of(LightningBolt::new, MobCategory.MISC).sized(0, 0));
    public static final EntityType<Player> PLAYER =
            vanilla("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6f, 1.8f));
    public static final EntityType<Arrow> ARROW =
            vanilla("arrow", Builder.<Arrow>of((t, l) -> null, MobCategory.MISC).sized(0.5f, 0.5f));
    public static final EntityType<ThrownTrident> TRIDENT =
            vanilla("trident", Builder.<ThrownTrident>of((t, l) -> null, MobCategory.MISC).sized(0.5f, 0.5f));
    public static final EntityType<ThrownEnderpearl> ENDER_PEARL =
            vanilla("ender_pearl", Builder.<ThrownEnderpearl>of((t, l) -> null, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<ItemEntity> ITEM =
            vanilla("item", Builder.<ItemEntity>of((t, l) -> null, MobCategory.MISC).sized(0.25f, 0.25f));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final ResourceKey<EntityType<?>> key;

    private EntityType(Builder<T> b, ResourceKey<EntityType<?>> key) {
        this.factory = b.factory;
        this.width = b.width;
        this.height = b.height;
        this.fireImmune = b.fireImmune;
        this.key = key;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }

    /**
     * The reason is ignored and there is no enabled-feature check; the player, arrow, trident,
     * pearl and item types give null here.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public boolean fireImmune() { return fireImmune; }

    @Override public String toString() { return key.identifier().toString(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f;
        private float height = 1.8f;
        private boolean fireImmune;
        /**
         * These three are set but never reach the built type, unlike the game, where they control
         * saving and client tracking.
         */
        private boolean serialize = true;
        private int trackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> fireImmune() { fireImmune = true; return this; }

        public Builder<T> noSave() { serialize = false; return this; }

        public Builder<T> clientTrackingRange(int range) { trackingRange = range; return this; }

        public Builder<T> updateInterval(int interval) { updateInterval = interval; return this; }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this, key); }
    }
}
