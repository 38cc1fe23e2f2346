// Stand-in for the game's ToolMaterial: only what the mod uses.
package net.minecraft.world.item;

/**
 * Lacks the game's incorrect-blocks and repair-item tags.
 */
public record ToolMaterial(int durability, float speed, float attackDamageBonus, int enchantmentValue) {
    public static final ToolMaterial NETHERITE = new ToolMaterial(2031, 9.0f, 4.0f, 15);
}
