// Stand-in for Minecraft's PlayerEntity, with the offline UUID of its name.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        // Every player starts at 0.5 64 0.5 here.
        method_5814(0.5, 64, 0.5);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }
}
