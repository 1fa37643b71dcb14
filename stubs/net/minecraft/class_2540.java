// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_2540 {
    private final ByteBuffer buf;

    public class_2540(ByteBuffer buf) { this.buf = buf; }

    public byte[] bytes() { return Arrays.copyOf(buf.array(), buf.position()); }
    public class_2540 method_52997(int value) { buf.put((byte) value); return this; }
    public class_2540 method_52964(boolean value) { buf.put((byte) (value ? 1 : 0)); return this; }
    public class_2540 method_10797(UUID id) { buf.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); return this; }
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length is four bytes here; the game writes a VarInt.
        buf.putInt(bytes.length).put(bytes);
        return this;
    }
    public byte readByte() { return buf.get(); }
    public boolean readBoolean() { return buf.get() != 0; }
    public UUID method_10790() { return new UUID(buf.getLong(), buf.getLong()); }
    /**
     * max is ignored here; the game rejects longer strings.
     */
    public String method_10800(int max) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
