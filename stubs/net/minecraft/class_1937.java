// Stand-in for Minecraft's World: ground below y = 64, placed blocks; prints explosions.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final Set<class_2338> placed = new HashSet<>();

    /**
     * Solid means below y 64 or placed; a box's maxima are floored and included.
     */
    public boolean method_8587(class_1297 entity, class_238 box) {
        for (int x = (int) Math.floor(box.minX()); x <= Math.floor(box.maxX()); x++)
            for (int y = (int) Math.floor(box.minY()); y <= Math.floor(box.maxY()); y++)
                for (int z = (int) Math.floor(box.minZ()); z <= Math.floor(box.maxZ()); z++)
                    if (y < 64 || placed.contains(new class_2338(x, y, z))) return false;
        return true;
    }

    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        System.out.printf(Locale.ROOT, "explosion %.2f %.2f %.2f power %.1f by %s%n", x, y, z, power, source.method_5477().getString());
    }

    public enum class_7867 { field_40890 }
}
