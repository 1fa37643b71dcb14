// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 implements class_1935 {
    private final class_1792 item;
    private final class_2680 state;

    /**
     * Registers itself under its id; in the game, registering a block is a separate step.
     */
    class_2248(String id, boolean fluid, boolean item) {
        this.item = item ? new class_1792(id) : class_1802.field_8162;
        this.state = new class_2680(this, new class_3610(!fluid));
        class_7923.field_41175.add(class_2960.method_60654(id), this);
    }

    public class_1792 method_8389() { return item; }
    public class_2680 method_9564() { return state; }
    public class_5250 method_9518() { return class_5250.nameOf(class_7923.field_41175.method_10221(this)); }
}
