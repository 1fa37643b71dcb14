// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<String, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A repeat registration replaces the handler and returns false; Fabric keeps the first
        // handler.
        return RECEIVERS.put(id.id().toString(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        player.field_13987.client.accept(new Object[] {"payload", payload.method_56479().id().toString(), PayloadTypeRegistry.encode("s2c ", payload)});
    }

    public static void receive(class_3222 player, MinecraftServer server, String id, byte[] bytes) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(PayloadTypeRegistry.decode("c2s ", id, bytes), new Ctx(player, server));
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public interface Context {
        class_3222 player();
        MinecraftServer server();
    }

    private record Ctx(class_3222 player, MinecraftServer server) implements Context {}
}
