// Stand-in for Minecraft's DefaultedRegistry; no default, as the mod asks only for registered ids.
package net.minecraft;

public interface class_7922<T> extends Iterable<T> {
    boolean method_10250(class_2960 id);
    T method_63535(class_2960 id);
    class_2960 method_10221(T value);
    void add(class_2960 id, T value);
}
