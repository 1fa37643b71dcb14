// Stand-in for Minecraft's MinecraftClient, run by the host's messages and commands.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.*;
import stub.Agent;

public class class_310 implements Consumer<Object[]> {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public Consumer<Object[]> server;
    private final String name;

    private class_310(String name) { this.name = name; }

    /**
     * Returns the client started last, since each start replaces it; the game has one client.
     */
    public static class_310 method_1551() { return instance; }

    public static class_310 start(String name) throws ReflectiveOperationException {
        instance = new class_310(name);
        Agent.entrypoints("main");
        Agent.entrypoints("client");
        return instance;
    }

    /**
     * The screen is always sized 640 by 360, and the old screen gets no removed call, unlike the
     * game.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 640, 360);
    }

    public void accept(Object[] message) {
        switch ((String) message[0]) {
            case "connect" -> {
                server = (Consumer<Object[]>) message[1];
                field_1687 = new class_638();
                field_1724 = new class_746(field_1687, name);
                field_1687.method_18456().add(field_1724);
                server.accept(new Object[] {"join", name, this});
            }
            case "disconnect" -> {
                ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(new class_634(), this));
                server.accept(new Object[] {"leave", name});
                field_1724 = null; field_1687 = null; field_1755 = null;
            }
            case "move" -> player((String) message[1]).method_5814((double) message[2], (double) message[3], (double) message[4]);
            case "despawn" -> field_1687.method_18456().remove(player((String) message[1]));
            case "payload" -> ClientPlayNetworking.receive((String) message[1], (byte[]) message[2]);
            case "use" -> field_1690.field_1904.pressed = (boolean) message[1];
            case "tick" -> tick();
            default -> command((String) message[1]);
        }
    }

    // Each tick every player's position reaches all; another player joins the world when first seen.
    private class_742 player(String name) {
        for (class_742 p : field_1687.method_18456()) if (p.method_5477().getString().equals(name)) return p;
        class_742 p = new class_742(field_1687, name);
        field_1687.method_18456().add(p);
        return p;
    }

    // The player moves by its velocity, which is then spent: there is no other physics.
    private void tick() {
        class_746 p = field_1724;
        if (p != null) {
            class_243 v = p.method_18798();
            p.method_5814(p.method_23317() + v.field_1352, p.method_23318() + v.field_1351, p.method_23321() + v.field_1350);
            p.method_18800(0, 0, 0);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(this));
        if (p != null) server.accept(new Object[] {"move", name, p.method_23317(), p.method_23318(), p.method_23321()});
    }

    private void command(String line) {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        String[] n = arg.split(" ");
        List<class_364> widgets = field_1755 == null ? List.of() : List.copyOf(field_1755.children);
        switch (words[0]) {
            case "key" -> {
                if (arg.equals("ESC") && field_1755 != null) field_1755.method_25419();
                // Only a one-character argument presses a binding, compared with its key code, so
                // key M counts one press for code 77.
                for (class_304 key : class_304.ALL) if (arg.length() == 1 && key.code == arg.toUpperCase().charAt(0)) key.presses++;
            }
            case "click" -> {
                for (class_364 w : widgets) {
                    // The first button whose trimmed label matches is taken; if it is inactive,
                    // nothing happens and nothing prints.
                    if (w instanceof class_4185 b && b.message.getString().trim().equals(arg)) {
                        if (b.field_22763) b.onPress.onPress(b);
                        return;
                    }
                }
                System.out.println("no button: " + arg);
            }
            case "type" -> widgets.stream().filter(w -> w instanceof class_342).forEach(w -> ((class_342) w).method_1852(arg));
            case "screen" -> {
                if (field_1755 == null) System.out.println("no screen");
                else field_1755.method_25394(new class_332(), 0, 0, 0);
            }
            case "sneak" -> field_1724.sneaking = arg.equals("on");
            case "ground" -> field_1724.method_24830(arg.equals("on"));
            case "wall" -> field_1724.field_5976 = arg.equals("on");
            case "pos" -> field_1724.method_5814(Double.parseDouble(n[0]), Double.parseDouble(n[1]), Double.parseDouble(n[2]));
            case "place" -> field_1687.placed.add(new class_2338(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2])));
            case "render" -> field_1687.method_18456().forEach(p -> new class_898().method_72977(p, 1.0F));
            case "status" -> {
                field_1687.method_18456().forEach(p -> System.out.println("client " + p.describe()));
                server.accept(new Object[] {"status"});
            }
            default -> System.out.println("unknown command: " + line);
        }
    }
}
