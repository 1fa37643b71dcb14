// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 extends class_2540 {
    public class_9129(ByteBuffer buf) { super(buf); }
}
