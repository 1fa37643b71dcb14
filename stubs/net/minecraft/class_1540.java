// Stand-in for Minecraft's FallingBlockEntity.
package net.minecraft;

public class class_1540 extends class_1297 {
    private class_2680 field_7188 = class_2246.field_10124.method_9564();

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) { super(type, world); }

    public class_2680 method_6962() { return field_7188; }
    /**
     * Empty here; the game stores the origin.
     */
    public void method_6963(class_2338 origin) {}
}
