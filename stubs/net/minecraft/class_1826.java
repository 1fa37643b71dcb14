// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft;

import java.util.*;

public class class_1826 extends class_1792 {
    private static final Map<class_1299<?>, class_1826> EGGS = new HashMap<>();

    class_1826(String id, class_1299<?> type) {
        super(id);
        EGGS.put(type, this);
    }

    public static class_1826 method_8019(class_1299<?> type) { return EGGS.get(type); }
}
