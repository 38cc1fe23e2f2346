/*
 * Registers two blocks on a deferred register for the "forja" namespace, queues a plain block item
 * for each, and defines how each block behaves. The altar is slow to mine, drops only with the
 * right tool and glows at light 7. When a server-side player uses it, the altar passes the player
 * and the block's position to ForjaRed.enviarEstado, and on the client it drifts enchanting
 * particles downward. The portal cannot be broken, has no collision, drops nothing, glows at 12,
 * has a thin bottom slab as its shape and gives off rising portal particles.
 */
package com.talvovik.abandonada;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Bloques de la Forja: el altar de preparación y el portal. */
public final class ForjaBloques {

    /**
     * Both block entries below are queued on this register, and their holders resolve only once
     * the register has been processed by the loader.
     */
    public static final DeferredRegister.Blocks BLOQUES = DeferredRegister.createBlocks("forja");

    /**
     * Hardness 50 makes it slow to mine and resistance 1200 withstands explosions.
     * requiresCorrectToolForDrops means breaking it with the wrong tool yields nothing, and the
     * light lambda gives 7 for every state.
     */
    public static final DeferredBlock<Altar> ALTAR = BLOQUES.registerBlock("altar_preparacion",
            Altar::new,
            () -> BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BLACK)
                    .strength(50.0f, 1200.0f)
                    .requiresCorrectToolForDrops()
                    .lightLevel(estado -> 7)
                    .sound(SoundType.NETHERITE_BLOCK));

    /**
     * Hardness -1 is the game's marker for an unbreakable block. noCollision lets entities pass
     * through, and noOcclusion keeps neighbouring faces drawn because the block is not a full
     * cube.
     */
    public static final DeferredBlock<Portal> PORTAL = BLOQUES.registerBlock("portal_forja",
            Portal::new,
            () -> BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .noCollision().noOcclusion()
                    .strength(-1.0f, 3_600_000.0f)   // no se rompe
                    .lightLevel(estado -> 12)
                    .sound(SoundType.GLASS)
                    .noLootTable());

    static {
        // Static initializers run in textual order, so ALTAR and PORTAL are already assigned when
        // their items are queued, each under the same name as its block.
        ForjaObjetos.OBJETOS.registerSimpleBlockItem("altar_preparacion", ALTAR);
        ForjaObjetos.OBJETOS.registerSimpleBlockItem("portal_forja", PORTAL);
    }

    private ForjaBloques() {}

    /** El altar: al usarlo envía al jugador el estado de la Forja. */
    public static class Altar extends Block {
        public Altar(BlockBehaviour.Properties propiedades) { super(propiedades); }

        @Override
        protected InteractionResult useWithoutItem(BlockState estado, Level nivel, BlockPos pos,
                                                   Player jugador, BlockHitResult golpe) {
            // useWithoutItem runs on both logical sides, but only the server's player is a
            // ServerPlayer, so the state is sent only from the server.
            if (jugador instanceof ServerPlayer j) {
                ForjaRed.enviarEstado(j, pos);
            }
            // SUCCESS is returned on both sides, so the interaction is consumed even on the
            // client, where nothing else happens.
            return InteractionResult.SUCCESS;
        }

        @Override
        public void animateTick(BlockState estado, Level nivel, BlockPos pos, RandomSource azar) {
            // nextInt(3) yields 0, 1 or 2, so on average one display tick in three spawns a
            // particle at a random x and z within the block, 1.2 above its base, moving down at
            // 0.3.
            if (azar.nextInt(3) == 0) {
                nivel.addParticle(ParticleTypes.ENCHANT,
                        pos.getX() + azar.nextDouble(), pos.getY() + 1.2,
                        pos.getZ() + azar.nextDouble(), 0, -0.3, 0);
            }
        }
    }

    /** El portal: una placa fina y brillante. No bloquea el paso, no se puede romper. */
    public static class Portal extends Block {

        /**
         * Block.box works in sixteenths of a block: 0 to 16 across and 0 to 1 high is a one-pixel
         * slab at the bottom, used for the outline while noCollision removes the collision.
         */
        private static final VoxelShape FINO = Block.box(0, 0, 0, 16, 1, 16);

        public Portal(BlockBehaviour.Properties propiedades) { super(propiedades); }

        @Override
        protected VoxelShape getShape(BlockState estado, BlockGetter nivel, BlockPos pos, CollisionContext contexto) {
            return FINO;
        }

        @Override
        public void animateTick(BlockState estado, Level nivel, BlockPos pos, RandomSource azar) {
            // Each display tick spawns two particles, each a coin flip between the two portal
            // types, starting 0.1 above the base at a random x and z and rising at 0.3 up to just
            // under 0.7.
            for (int i = 0; i < 2; i++) {
                nivel.addParticle(azar.nextBoolean() ? ParticleTypes.PORTAL : ParticleTypes.REVERSE_PORTAL,
                        pos.getX() + azar.nextDouble(), pos.getY() + 0.1,
                        pos.getZ() + azar.nextDouble(), 0,
                        0.3 + azar.nextDouble() * 0.4, 0);
            }
        }
    }
}
