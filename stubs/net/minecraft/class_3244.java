// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

import java.util.function.Consumer;

public class class_3244 {
    public final class_3222 field_14140;
    /**
     * Carries a consumer in place of the game's network connection.
     */
    public final Consumer<Object[]> client;

    public class_3244(class_3222 player, Consumer<Object[]> client) { this.field_14140 = player; this.client = client; }
}
