// Stand-in for Minecraft's dedicated server, run by the host's messages.
package net.minecraft.server;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;
import stub.Agent;

public class MinecraftServer implements Consumer<Object[]> {
    private static boolean loaded;
    private final class_3324 players = new class_3324();
    private final class_1937 world = new class_1937();

    public static MinecraftServer start() throws ReflectiveOperationException {
        if (!loaded) Agent.entrypoints("main");
        loaded = true;
        return new MinecraftServer();
    }

    public class_3324 method_3760() { return players; }

    public void accept(Object[] message) {
        List<class_3222> online = players.method_14571();
        class_3222 from = online.stream().filter(p -> p.method_5477().getString().equals(message.length > 1 ? message[1] : null)).findFirst().orElse(null);
        switch ((String) message[0]) {
            case "join" -> {
                class_3222 p = new class_3222(world, (String) message[1]);
                p.field_13987 = new class_3244(p, (Consumer<Object[]>) message[2]);
                online.add(p);
                ServerPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(p.field_13987, payload -> ServerPlayNetworking.send(p, payload), this));
            }
            case "leave" -> {
                online.remove(from);
                online.forEach(p -> p.field_13987.client.accept(new Object[] {"despawn", message[1]}));
                ServerPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(from.field_13987, this));
            }
            case "move" -> {
                // Relays the move unchecked, while the game validates player movement.
                from.method_5814((double) message[2], (double) message[3], (double) message[4]);
                online.stream().filter(p -> p != from).forEach(p -> p.field_13987.client.accept(message));
            }
            case "payload" -> ServerPlayNetworking.receive(from, this, (String) message[2], (byte[]) message[3]);
            // Fires only end-of-tick listeners, while Fabric also fires START_SERVER_TICK before
            // each tick.
            case "tick" -> ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
            // Skips SERVER_STOPPING, which Fabric fires before SERVER_STOPPED, and saves nothing.
            case "stop" -> ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(l -> l.onServerStopped(this));
            default -> online.forEach(p -> System.out.println("server " + p.describe()));
        }
    }
}
