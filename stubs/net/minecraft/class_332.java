// Stand-in for Minecraft's DrawContext: prints what is drawn.
package net.minecraft;

public class class_332 {
    public void method_51427(class_1799 stack, int x, int y) { System.out.println("icon " + stack + " " + x + "," + y); }
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) { System.out.println("text \"" + text + "\" " + x + "," + y); }
    /**
     * Prints the given x, though the game centres the text on it.
     */
    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) { System.out.println("text \"" + text.getString() + "\" " + x + "," + y); }
}
