// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.*;

public class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = new Registry<>();
    public static final class_7922<class_2248> field_41175 = new Registry<>();

    // Loads the content, as the game's bootstrap does.
    private static final Object[] CONTENT = {class_1299.field_6097, class_2246.field_10124};

    private static final class Registry<T> implements class_7922<T> {
        private final Map<class_2960, T> values = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();

        public boolean method_10250(class_2960 id) { return values.containsKey(id); }
        public T method_63535(class_2960 id) { return values.get(id); }
        public class_2960 method_10221(T value) { return ids.get(value); }
        /**
         * Re-adding an id replaces its value silently, while the game's registry throws on a
         * duplicate id.
         */
        public void add(class_2960 id, T value) { values.put(id, value); ids.put(value, id); }
        public Iterator<T> iterator() { return values.values().iterator(); }
    }
}
