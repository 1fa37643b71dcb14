// Stand-in for Minecraft's EntityRenderManager: prints what it renders.
package net.minecraft;

import java.util.Locale;

public class class_898 {
    /**
     * Prints a line and returns a blank state, whereas the game fills the state from the entity.
     */
    public class_10017 method_72977(class_1297 entity, float tickDelta) {
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "render %s %.2f %.2f %.2f", class_7923.field_41177.method_10221(entity.type),
            entity.method_23317(), entity.method_23318(), entity.method_23321()));
        if (entity.customNameVisible && entity.customName != null) line.append(" name=").append(entity.customName.getString());
        if (entity instanceof class_1309 living && living.method_6109()) line.append(" baby");
        if (entity instanceof class_1540 falling) line.append(" block=").append(class_7923.field_41175.method_10221(falling.method_6962().block()));
        System.out.println(line);
        return new class_10017();
    }
}
