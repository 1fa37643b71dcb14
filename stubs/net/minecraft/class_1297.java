// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.*;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private boolean onGround, invisible, sprinting;
    public boolean sneaking;
    class_2561 customName;
    boolean customNameVisible;
    private class_4048 dimensions;
    public double field_6014, field_6036, field_5969, field_6038, field_5971, field_5989, field_6017;
    public float field_5982, field_6004;
    public int field_6012;
    public boolean field_5976;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; this.dimensions = type.method_18386(); }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5715() { return sneaking; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public UUID method_5667() { return uuid; }
    public class_1937 method_73183() { return world; }
    /**
     * The pose is always standing here; the game reads it from tracked data.
     */
    public class_4050 method_18376() { return class_4050.field_18076; }
    public class_4048 method_18377(class_4050 pose) { return type.method_18386(); }
    /**
     * This only stores the new size; the game also refreshes the bounding box.
     */
    public void method_18382() { dimensions = method_18377(method_18376()); }

    /**
     * A stub-only status line with two decimals, so a height of 0.975 prints as 0.98.
     */
    public String describe() {
        return String.format(Locale.ROOT, "%s pos %.2f %.2f %.2f vel %.2f %.2f %.2f hitbox %.2f %.2f %.2f", method_5477().getString(), x, y, z,
            velocity.field_1352, velocity.field_1351, velocity.field_1350, dimensions.width(), dimensions.height(), dimensions.eyeHeight());
    }
}
