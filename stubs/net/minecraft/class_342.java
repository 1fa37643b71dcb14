// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 implements class_364 {
    private String text = "";
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {}

    public void method_47404(class_2561 placeholder) {}
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    /**
     * No length limit or filter applies, unlike the game's text field, which cuts text to 32
     * characters by default.
     */
    public void method_1852(String text) {
        this.text = text;
        if (listener != null) listener.accept(text);
    }
    public String toString() { return "box \"" + text + "\""; }
}
