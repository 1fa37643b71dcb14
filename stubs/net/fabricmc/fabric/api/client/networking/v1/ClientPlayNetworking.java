// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

public final class ClientPlayNetworking {
    private static final Map<String, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A repeat registration replaces the handler and returns false; Fabric keeps the first
        // handler.
        return RECEIVERS.put(id.id().toString(), handler) == null;
    }

    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        client.server.accept(new Object[] {"payload", client.field_1724.method_5477().getString(), payload.method_56479().id().toString(),
            PayloadTypeRegistry.encode("c2s ", payload)});
    }

    public static void receive(String id, byte[] bytes) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(PayloadTypeRegistry.decode("s2c ", id, bytes), class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context { class_310 client(); }
}
