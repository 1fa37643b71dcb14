// Stand-in for Minecraft's EntityType: a few real types with their real sizes.
package net.minecraft;

import java.util.function.BiFunction;

/**
 * canBaby exists only in the stub and class_1308 consults it, while in the game each mob class
 * decides whether it can be a baby.
 */
public record class_1299<T extends class_1297>(class_4048 method_18386, class_1311 method_5891, boolean canBaby, BiFunction<class_1299<T>, class_1937, T> factory) {
    public static final class_1299<class_1657> field_6097 = reg("player", 0.6F, 1.8F, 1.62F, class_1311.field_17715, false, false, null);
    public static final class_1299<class_1540> field_6089 = reg("falling_block", 0.98F, 0.98F, 0.833F, class_1311.field_17715, false, false, class_1540::new);

    static {
        reg("cow", 0.9F, 1.4F, 1.3F, class_1311.field_6294, true, true, class_1308::new);
        reg("pig", 0.9F, 0.9F, 0.765F, class_1311.field_6294, true, true, class_1308::new);
        reg("chicken", 0.4F, 0.7F, 0.644F, class_1311.field_6294, true, true, class_1308::new);
        reg("zombie", 0.6F, 1.95F, 1.74F, class_1311.field_6302, true, true, class_1308::new);
        reg("spider", 1.4F, 0.9F, 0.65F, class_1311.field_6302, true, false, class_1308::new);
        reg("cave_spider", 0.7F, 0.5F, 0.45F, class_1311.field_6302, true, false, class_1308::new);
        reg("creeper", 0.6F, 1.7F, 1.445F, class_1311.field_6302, true, false, class_1308::new);
        reg("blaze", 0.6F, 1.8F, 1.53F, class_1311.field_6302, true, false, class_1308::new);
        reg("giant", 3.6F, 12.0F, 10.44F, class_1311.field_6302, false, false, class_1308::new);
        reg("armor_stand", 0.5F, 1.975F, 1.7775F, class_1311.field_17715, false, false, class_1309::new);
        reg("item", 0.25F, 0.25F, 0.2125F, class_1311.field_17715, false, false, class_1297::new);
    }

    private static <T extends class_1297> class_1299<T> reg(String id, float width, float height, float eye, class_1311 group,
            boolean egg, boolean canBaby, BiFunction<class_1299<T>, class_1937, T> factory) {
        class_1299<T> type = new class_1299<>(class_4048.method_18385(width, height).method_55685(eye), group, canBaby, factory);
        class_7923.field_41177.add(class_2960.method_60654(id), type);
        if (egg) new class_1826(id + "_spawn_egg", type);
        return type;
    }

    public class_2561 method_5897() { return class_5250.nameOf(class_7923.field_41177.method_10221(this)); }

    public T method_5883(class_1937 world, class_3730 reason) { return factory == null ? null : factory.apply(this, world); }
}
