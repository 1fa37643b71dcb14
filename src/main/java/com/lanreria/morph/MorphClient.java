package com.lanreria.morph;

import com.lanreria.morph.mixin.FallingBlockAccessor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

/**
 * Client half: the picker keybind, morph sync from the server, local movement tweaks for the
 * current morph, and the render-only dummy entities that mirror each morphed player's pose.
 */
public class MorphClient implements ClientModInitializer {
    /**
     * Keyed by player UUID. dummyFor replaces an entry when the morph or the world changes and
     * drops it when the player is unmorphed. Disconnect clears every entry.
     */
    private static final Map<UUID, Dummy> DUMMIES = new HashMap<>();
    /**
     * The morph and entity each player's hitbox was last recomputed for. A missing entry counts as NONE, so a
     * player who is never morphed never triggers a recompute.
     */
    private static final Map<UUID, Dummy> APPLIED = new HashMap<>();
    private static class_304 openKey;
    /**
     * Use-key state from the previous tick, so holding the key sends only one AbilityPayload.
     */
    private static boolean useWasDown;

    @Override
    public void onInitializeClient() {
        // Mirrors the server's map. NONE is removed rather than stored, which keeps "no entry
        // means unmorphed" true on this side too.
        ClientPlayNetworking.registerGlobalReceiver(MorphMod.SyncPayload.ID, (payload, ctx) -> {
            if (payload.data().isNone()) {
                MorphMod.MORPHS.remove(payload.player());
            } else {
                MorphMod.MORPHS.put(payload.player(), payload.data());
            }
        });
        // M opens the picker.
        openKey = KeyBindingHelper.registerKeyBinding(new class_304("key.morphmod.open",
            class_3675.class_307.field_1668, GLFW.GLFW_KEY_M, class_304.class_11900.method_74698(class_2960.method_60655(MorphMod.ID, "main"))));

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Drains every queued press. Presses while a screen is already open, or outside a
            // game, are discarded.
            while (openKey.method_1436()) {
                if (mc.field_1724 != null && mc.field_1755 == null) {
                    mc.method_1507(new MorphScreen());
                }
            }
            if (mc.field_1687 == null) return;
            if (mc.field_1724 != null) localTick(mc);
            for (class_1657 p : mc.field_1687.method_18456()) {
                MorphData d = MorphMod.of(p);
                // Recompute the player's hitbox whenever its morph is first seen or changes, or a new
                // entity (respawn, new dimension, back in range) stands for the player.
                Dummy a = APPLIED.getOrDefault(p.method_5667(), new Dummy(MorphData.NONE, p));
                if (a.entity() != p || !d.equals(a.data())) {
                    APPLIED.put(p.method_5667(), new Dummy(d, p));
                    p.method_18382();
                }
                // Only dummies that already exist are updated here; dummyFor creates them.
                if (!d.isNone()) {
                    Dummy dm = DUMMIES.get(p.method_5667());
                    if (dm != null) update(p, dm.entity());
                }
            }
        });
        ClientPlayConnectionEvents.DISCONNECT.register((h, mc) -> {
            MorphMod.MORPHS.clear();
            DUMMIES.clear();
            APPLIED.clear();
        });
    }

    /** Ability input and movement tweaks for the local player's current morph. */
    private static void localTick(class_310 mc) {
        class_1657 p = mc.field_1724;
        MorphData d = MorphMod.of(p);
        boolean useDown = mc.field_1690.field_1904.method_1434();
        // A mob morph pressing use with an empty hand triggers its ability once per press.
        if (useDown && !useWasDown && d.kind() == 1 && mc.field_1755 == null && p.method_6047().method_7960()) {
            ClientPlayNetworking.send(new MorphMod.AbilityPayload());
        }
        useWasDown = useDown;
        // Spiders climb walls they run into; sneaking holds them in place.
        if (d.kind() == 1 && (d.id().endsWith(":spider") || d.id().endsWith(":cave_spider")) && p.field_5976) {
            class_243 v = p.method_18798();
            // While against a wall the player rises at 0.2 per tick, or hangs at 0 while sneaking.
            // Horizontal speed is kept.
            p.method_18800(v.field_1352, p.method_5715() ? 0 : 0.2, v.field_1350);
            p.field_6017 = 0;
        }
        // Block morphs snap to the centre of their block while sneaking on the ground; y is rounded
        // to a full block unless that spot would collide.
        if (d.kind() == 2 && p.method_5715() && p.method_24828()) {
            // Floor keeps negative coordinates in their own block: x = 12.3 gives 12.5, and x =
            // -3.7 gives -3.5.
            double x = Math.floor(p.method_23317()) + 0.5, z = Math.floor(p.method_23321()) + 0.5;
            // For example, 64.4 rounds to 64 and 64.6 to 65.
            double y = Math.round(p.method_23318());
            // The test box is shrunk by 1.0E-7 so that only touching neighbouring blocks does not
            // count as a collision.
            if (!p.method_73183().method_8587(p, p.method_18377(p.method_18376()).method_30231(x, y, z).method_1011(1.0E-7D))) {
                y = p.method_23318();
            }
            p.method_5814(x, y, z);
            // Horizontal motion stops and any upward speed is dropped, so only falling still
            // applies while snapped.
            p.method_18800(0, Math.min(0, p.method_18798().field_1351), 0);
        }
    }

    /** True while a block morph sits snapped in place (sneaking on the ground). */
    public static boolean isSnapped(class_1657 p) {
        // Must stay the same condition that localTick uses for snapping.
        return MorphMod.of(p).kind() == 2 && p.method_5715() && p.method_24828();
    }

    /** Ask the server to switch us to a new morph; it validates and broadcasts it back. */
    public static void send(MorphData d) {
        // The server turns an invalid request into NONE, so bad data unmorphs the player.
        ClientPlayNetworking.send(new MorphMod.RequestPayload(d));
    }

    /**
     * @return the dummy backing this player's render, created/refreshed to match; null if unmorphed.
     * Re-created whenever the morph or the client world changes, and kept synced with the player.
     */
    public static class_1297 dummyFor(class_1657 p) {
        MorphData d = MorphMod.of(p);
        if (d.isNone()) {
            DUMMIES.remove(p.method_5667());
            return null;
        }
        Dummy dm = DUMMIES.get(p.method_5667());
        // A world change (e.g. a new dimension or a rejoin) also forces a rebuild, since the old
        // dummy belongs to the previous world.
        if (dm == null || !dm.data().equals(d) || dm.entity().method_73183() != p.method_73183()) {
            class_1297 e = create(p, d);
            // Nothing is cached on failure, so the next call tries to create it again.
            if (e == null) return null;
            dm = new Dummy(d, e);
            DUMMIES.put(p.method_5667(), dm);
            // Synced at once so the new dummy is not shown at its spawn pose for a frame.
            update(p, e);
        }
        return dm.entity();
    }

    /** Creates the presentation entity. Mobs via the entity type; block morphs via a falling block. */
    private static class_1297 create(class_1657 p, MorphData d) {
        // Any Throwable from parsing, lookup or construction becomes null.
        try {
            class_2960 id = class_2960.method_12829(d.id());
            if (id == null) return null;
            if (d.kind() == 2) {
                class_2248 b = class_7923.field_41175.method_63535(id);
                class_1297 e = class_1299.field_6089.method_5883(p.method_73183(), class_3730.field_52444);
                if (e == null) return null;
                ((FallingBlockAccessor) e).morph$setBlockState(b.method_9564());
                return e;
            }
            class_1299<?> t = class_7923.field_41177.method_63535(id);
            class_1297 e = t.method_5883(p.method_73183(), class_3730.field_52444);
            // Baby is applied only to class_1308 instances. Other types ignore the flag.
            if (e instanceof class_1308 mob && d.baby()) {
                mob.method_7217(true);
            }
            // Other players' morphs show the player's name above them.
            if (e != null && p != class_310.method_1551().field_1724) {
                e.method_5665(p.method_5477());
                e.method_5880(true);
            }
            return e;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Copies the player's position, rotation and animation state onto the dummy so it animates. */
    private static void update(class_1657 p, class_1297 e) {
        e.method_5814(p.method_23317(), p.method_23318(), p.method_23321());
        // Nothing else here moves the dummy, so each value it animates from is copied from the
        // player every tick.
        e.field_6014 = p.field_6014; e.field_6036 = p.field_6036; e.field_5969 = p.field_5969;
        e.field_6038 = p.field_6038; e.field_5971 = p.field_5971; e.field_5989 = p.field_5989;
        e.method_36456(p.method_36454()); e.field_5982 = p.field_5982;
        e.method_36457(p.method_36455()); e.field_6004 = p.field_6004;
        e.field_6012 = p.field_6012;
        e.method_24830(p.method_24828());
        e.method_5648(p.method_5767());
        e.method_5728(p.method_5624());
        if (e instanceof class_1540 falling) {
            // Keep the falling block's origin at the player's block.
            falling.method_6963(p.method_24515());
        }
        if (e instanceof class_1309 living) {
            living.field_6283 = p.field_6283;
            living.field_6220 = p.field_6220;
            living.field_6241 = p.field_6241;
            living.field_6259 = p.field_6259;
            // Feed the player's limb speed into the dummy's own limb animator.
            living.field_42108.method_48568(p.field_42108.method_48566(), 1.0F, 1.0F);
            living.field_6251 = p.field_6251; living.field_6229 = p.field_6229;
            living.field_6235 = p.field_6235; living.field_6254 = p.field_6254;
            living.field_6213 = p.field_6213;
        }
    }

    /** Whether this mob actually becomes a baby when asked to. */
    public static boolean supportsBaby(class_1299<?> type) {
        try {
            // Builds a throwaway instance in the client world and checks whether the baby flag
            // sticks. Any failure counts as no.
            class_1297 e = type.method_5883(class_310.method_1551().field_1687, class_3730.field_52444);
            if (!(e instanceof class_1308 mob)) return false;
            mob.method_7217(true);
            return mob.method_6109();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Keeps the data the entity was built from, so dummyFor can tell when the morph changed.
     */
    private record Dummy(MorphData data, class_1297 entity) {
    }
}
