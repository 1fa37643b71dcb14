package com.lanreria.morph;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Server side of mob abilities: a creeper morph lights a fuse and explodes as a creeper does. */
public class MorphAbilities {
    /** A creeper's fuse, in ticks. */
    private static final int FUSE = 30;

    /** player -> ticks left on its lit fuse. Players without a lit fuse have no entry. */
    private static final Map<class_3222, Integer> FUSES = new ConcurrentHashMap<>();

    /** Lights a creeper morph's fuse, unless one is already lit; other morphs have no ability. */
    public static void use(class_3222 p) {
        MorphData d = MorphMod.of(p);
        if (d.kind() == 1 && d.id().equals("minecraft:creeper")) FUSES.putIfAbsent(p, FUSE);
    }

    /** Counts every fuse down; a spent one explodes at its player, with a creeper's power. The player stays as it is. */
    public static void tick(MinecraftServer server) {
        for (Iterator<Map.Entry<class_3222, Integer>> it = FUSES.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<class_3222, Integer> e = it.next();
            int left = e.getValue() - 1;
            e.setValue(left);
            if (left > 0) continue;
            it.remove();
            class_3222 p = e.getKey();
            p.method_73183().method_8437(p, p.method_23317(), p.method_23318(), p.method_23321(), 3.0F, class_1937.class_7867.field_40890);
        }
    }

    /** A new morph puts out the old one's fuse. */
    public static void onMorphChanged(class_3222 p, MorphData d) {
        FUSES.remove(p);
    }

    public static void onLeave(class_3222 p) {
        FUSES.remove(p);
    }
}
