// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1935 item) { this.item = item.method_8389(); }

    /**
     * Only air counts as empty here; there is no count.
     */
    public boolean method_7960() { return item == class_1802.field_8162; }
    public String toString() { return item.toString(); }
}
