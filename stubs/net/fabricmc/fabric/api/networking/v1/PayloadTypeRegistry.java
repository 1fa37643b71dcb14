// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.ByteBuffer;
import java.util.*;

import net.minecraft.*;

public interface PayloadTypeRegistry<B extends class_2540> {
    Map<String, class_9139<class_9129, class_8710>> CODECS = new HashMap<>();

    static PayloadTypeRegistry<class_9129> playC2S() { return new Direction<>("c2s "); }
    static PayloadTypeRegistry<class_9129> playS2C() { return new Direction<>("s2c "); }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    static byte[] encode(String direction, class_8710 payload) {
        class_9129 buf = new class_9129(ByteBuffer.allocate(32767));
        CODECS.get(direction + payload.method_56479().id()).encode(buf, payload);
        return buf.bytes();
    }

    static class_8710 decode(String direction, String id, byte[] bytes) {
        return CODECS.get(direction + id).decode(new class_9129(ByteBuffer.wrap(bytes)));
    }

    record Direction<B extends class_2540>(String name) implements PayloadTypeRegistry<B> {
        public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
            // Registering an id twice in one direction replaces the codec here; Fabric throws
            // IllegalArgumentException.
            CODECS.put(name + id.id(), (class_9139<class_9129, class_8710>) (Object) codec);
            return new class_8710.class_9155<>(id, codec);
        }
    }
}
