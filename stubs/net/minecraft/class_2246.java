// Stand-in for Minecraft's Blocks: air, water (a fluid), fire (no item), 35 with items.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false, false);

    static {
        // Water gets an item here; in the game it has none.
        new class_2248("water", true, true);
        new class_2248("fire", false, false);
        for (String id : ("stone granite diorite andesite dirt grass_block cobblestone oak_planks spruce_planks birch_planks sand gravel"
                + " gold_ore iron_ore coal_ore oak_log glass sandstone white_wool gold_block iron_block bricks tnt bookshelf obsidian"
                + " diamond_block crafting_table furnace ice snow_block clay pumpkin netherrack glowstone melon").split(" "))
            new class_2248(id, false, true);
    }
}
