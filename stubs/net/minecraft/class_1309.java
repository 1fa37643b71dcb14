// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float field_6283, field_6220, field_6241, field_6259, field_6251, field_6229;
    public int field_6235, field_6254, field_6213;
    public final class_8080 field_42108 = new class_8080();
    protected boolean baby;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_6109() { return baby; }
    public class_1799 method_6047() { return new class_1799(class_1802.field_8162); }

    // Declared here, as in the game, since the mod's mixin targets it in this class.
    @Override
    public class_4048 method_18377(class_4050 pose) { return super.method_18377(pose); }
}
