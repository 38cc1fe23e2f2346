// Stand-in for NeoForge's DeferredBlock: only what the mod uses.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> {
    protected DeferredBlock(Identifier id) { super(id); }
}
