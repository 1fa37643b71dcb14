// Stand-in for Minecraft's Screen: rendering prints each widget.
package net.minecraft;

import java.util.*;

public abstract class class_437 implements class_364 {
    public final List<class_364> children = new ArrayList<>();
    protected final class_327 field_22793 = new class_327();
    public int field_22789;

    protected class_437(class_2561 title) {}

    /**
     * Keeps only the width; the client and height are ignored.
     */
    public void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}
    protected <T extends class_364> T method_37063(T child) { children.add(child); return child; }
    protected void method_37066(class_364 child) { children.remove(child); }
    public void method_25419() { class_310.method_1551().method_1507(null); }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { children.forEach(System.out::println); }
    public boolean method_25421() { return true; }
}
