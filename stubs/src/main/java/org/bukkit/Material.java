// Stand-in for the Spigot 1.12.2 server API (stubs/): only what UltraMCItems calls.
package org.bukkit;

public enum Material {
    AIR, LEATHER, LEATHER_HELMET(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1),
    CHAINMAIL_HELMET(1), CHAINMAIL_CHESTPLATE(1), CHAINMAIL_LEGGINGS(1), CHAINMAIL_BOOTS(1), DIAMOND, GLOWSTONE,
    SPECTRAL_ARROW, SHIELD(1), BOW(1), IRON_SWORD(1), DIAMOND_SWORD(1), DIAMOND_SPADE(1), DIAMOND_AXE(1),
    GOLDEN_APPLE, SKULL_ITEM,
    // blocks that config.yml's blocked list names
    CHEST, TRAPPED_CHEST, ENDER_CHEST, WORKBENCH, FURNACE, BURNING_FURNACE, ENCHANTMENT_TABLE, ANVIL,
    BREWING_STAND, BEACON, HOPPER, DISPENSER, DROPPER, BED_BLOCK, WOODEN_DOOR, TRAP_DOOR, FENCE_GATE,
    LEVER, STONE_BUTTON, WOOD_BUTTON;

    private final int maxStack;

    Material() {
        this(64);
    }

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
