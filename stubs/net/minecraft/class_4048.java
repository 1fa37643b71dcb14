// Stand-in for Minecraft's EntityDimensions.
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight) {
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, height * 0.85F); }
    public class_4048 method_55685(float eye) { return new class_4048(width, height, eye); }
    /**
     * Always scales, while the game returns fixed dimensions unchanged.
     */
    public class_4048 method_18383(float ratio) { return new class_4048(width * ratio, height * ratio, eyeHeight * ratio); }
    public class_238 method_30231(double x, double y, double z) {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
