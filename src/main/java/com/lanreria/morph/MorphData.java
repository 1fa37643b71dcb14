package com.lanreria.morph;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * A morph: nothing (kind 0), a mob (kind 1) or a block shown as a falling block (kind 2).
 */
public record MorphData(byte kind, String id, boolean baby) {
    /**
     * isNone checks only kind, so any kind-0 value counts as no morph, whatever its id.
     */
    public static final MorphData NONE = new MorphData((byte) 0, "", false);

    public boolean isNone() {
        return kind == 0;
    }

    /** The entity dimensions this morph gives the player, or null for "no change". */
    public class_4048 dimensions() {
        if (kind == 2) {
            // Almost a full block, with the eye at 0.7.
            return class_4048.method_18385(0.98F, 0.98F).method_55685(0.7F);
        }
        if (kind == 1) {
            class_1299<?> t = class_7923.field_41177.method_63535(class_2960.method_60654(id));
            class_4048 d = t.method_18386();
            // Baby morphs scale the type's size by 0.5, e.g. 0.6 × 1.8 becomes 0.3 × 0.9.
            return baby ? d.method_18383(0.5f) : d;
        }
        return null;
    }
}
