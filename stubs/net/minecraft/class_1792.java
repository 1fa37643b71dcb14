// Stand-in for Minecraft's Item.
package net.minecraft;

/**
 * Holds its own id, unlike the game's registry-named items.
 */
public class class_1792 implements class_1935 {
    private final String id;

    public class_1792(String id) { this.id = id; }

    public class_1792 method_8389() { return this; }
    public String toString() { return "minecraft:" + id; }
}
