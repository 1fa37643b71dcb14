// Stand-in for Minecraft's ButtonWidget.
package net.minecraft;

public class class_4185 implements class_364 {
    public boolean field_22763 = true;
    public class_2561 message;
    public final class_4241 onPress;
    private int x, y;

    private class_4185(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(new class_4185(message, onPress)); }
    public void method_25355(class_2561 message) { this.message = message; }
    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public String toString() { return "button \"" + message.getString().trim() + "\" " + x + "," + y + (field_22763 ? "" : " inactive"); }

    public interface class_4241 { void onPress(class_4185 button); }

    public record class_7840(class_4185 method_46431) {
        /**
         * Width and height are dropped; only the position is kept.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            method_46431.x = x;
            method_46431.y = y;
            return this;
        }
    }
}
