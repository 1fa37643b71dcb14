/*
 * Keeps each player's morph on the server in MORPHS and spreads it to every client. A
 * RequestPayload is checked by valid(), falling back to NONE, then handed to set(), which updates
 * the map, recomputes the player's bounding box, tells MorphAbilities and broadcasts a SyncPayload
 * to all online players. A joining player receives one SyncPayload per stored morph, and a leaving
 * player's entry is dropped and announced as NONE. write() and read() carry the morph's wire
 * format (kind byte, id string, baby flag), which both the request and sync codecs share.
 */
package com.lanreria.morph;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/** Server half: stores each player's chosen morph, syncs it, and hands ability use to MorphAbilities. */
public class MorphMod implements ModInitializer {
    public static final String ID = "morphmod";

    /** player UUID -> morph data. Players without a morph have no entry. */
    public static final Map<UUID, MorphData> MORPHS = new ConcurrentHashMap<>();

    /**
     * Field order here must match read() exactly, because both codecs rely on this pair to encode
     * and decode a morph.
     */
    static void write(class_2540 buf, MorphData d) {
        buf.method_52997(d.kind()); buf.method_10814(d.id()); buf.method_52964(d.baby());
    }
    static MorphData read(class_2540 buf) {
        // The id string is read with a length bound of 128; the kind byte is not checked here, so
        // only valid() vets a client's request.
        return new MorphData(buf.readByte(), buf.method_10800(128), buf.readBoolean());
    }

    @Override
    public void onInitialize() {
        // Requests and ability presses travel client to server, and sync travels server to client;
        // the types are registered before the receivers below that use them.
        PayloadTypeRegistry.playC2S().register(RequestPayload.ID, RequestPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AbilityPayload.ID, AbilityPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncPayload.ID, SyncPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(RequestPayload.ID, (payload, ctx) -> {
            MorphData d = payload.data();
            // A request that fails validation becomes an unmorph, so it clears the player's
            // current morph instead of being ignored.
            if (!valid(d)) d = MorphData.NONE;
            set(ctx.server(), ctx.player(), d);
        });
        ServerPlayNetworking.registerGlobalReceiver(AbilityPayload.ID, (payload, ctx) ->
            MorphAbilities.use(ctx.player()));
        ServerTickEvents.END_SERVER_TICK.register(MorphAbilities::tick);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // MORPHS holds only morphed players, so a joiner learns every active morph, and anyone
            // absent from the snapshot reads as NONE on its side.
            for (var e : MORPHS.entrySet()) sender.sendPacket(new SyncPayload(e.getKey(), e.getValue()));
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // The entry is removed before the broadcast, so of() already reports NONE for the
            // leaving player while clients drop it.
            MORPHS.remove(handler.field_14140.method_5667());
            MorphAbilities.onLeave(handler.field_14140);
            broadcast(server, handler.field_14140.method_5667(), MorphData.NONE);
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> MORPHS.clear());
    }

    /** The set we're allowed to morph into. */
    private static boolean valid(MorphData d) {
        // An id that does not parse comes back null and fails. Kind 1 needs a registered entity
        // type, kind 2 a registered block, kind 0 passes, and any other kind fails.
        class_2960 id = class_2960.method_12829(d.id());
        if (id == null) return false;
        if (d.kind() == 1) return class_7923.field_41177.method_10250(id);
        if (d.kind() == 2) return class_7923.field_41175.method_10250(id);
        return d.kind() == 0;
    }

    public static void set(MinecraftServer server, class_3222 p, MorphData d) {
        // Storing NONE removes the entry instead, which keeps the map limited to morphed players
        // and matches the default in of().
        if (d.isNone()) MORPHS.remove(p.method_5667());
        else MORPHS.put(p.method_5667(), d);
        // Recompute the server-side bounding box for the new morph.
        p.method_18382();
        // This runs after the map update and before the broadcast.
        MorphAbilities.onMorphChanged(p, d);
        broadcast(server, p.method_5667(), d);
    }

    private static void broadcast(MinecraftServer server, UUID id, MorphData d) {
        SyncPayload pl = new SyncPayload(id, d);
        // The requester is included, which is how its own client learns the accepted morph, since
        // the client's receiver writes into its copy of MORPHS.
        for (class_3222 sp : server.method_3760().method_14571()) ServerPlayNetworking.send(sp, pl);
    }

    public static MorphData of(class_1657 p) {
        // A missing entry reads as NONE, so callers never get null.
        return MORPHS.getOrDefault(p.method_5667(), MorphData.NONE);
    }

    public record RequestPayload(MorphData data) implements class_8710 {
        public static final class_8710.class_9154<RequestPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(MorphMod.ID, "request"));
        public static final class_9139<class_9129, RequestPayload> CODEC =
            class_9139.method_56438((p, buf) -> MorphMod.write(buf, p.data()), buf -> new RequestPayload(MorphMod.read(buf)));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public record SyncPayload(UUID player, MorphData data) implements class_8710 {
        public static final class_8710.class_9154<SyncPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(MorphMod.ID, "sync"));
        public static final class_9139<class_9129, SyncPayload> CODEC =
            class_9139.method_56438((p, buf) -> {
                // The UUID goes first, and the decoder below reads it back in that same order
                // before the morph fields.
                buf.method_10797(p.player());
                MorphMod.write(buf, p.data());
            }, buf -> new SyncPayload(buf.method_10790(), MorphMod.read(buf)));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Sent when a mob morph presses use with an empty hand. */
    public record AbilityPayload() implements class_8710 {
        public static final class_8710.class_9154<AbilityPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(MorphMod.ID, "ability"));
        /**
         * The ability payload has no fields, so its codec decodes to the one instance passed here.
         */
        public static final class_9139<class_9129, AbilityPayload> CODEC =
            class_9139.method_56431(new AbilityPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
