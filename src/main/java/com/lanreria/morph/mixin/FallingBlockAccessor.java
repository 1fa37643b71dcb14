package com.lanreria.morph.mixin;

import net.minecraft.class_1540;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Gives access to a falling block entity's internal block-state field so it can be set directly.
 */
@Mixin(class_1540.class)
public interface FallingBlockAccessor {
    /**
     * Mixin generates this setter's body, and the field name must match the target class exactly.
     */
    @Accessor("field_7188")
    void morph$setBlockState(class_2680 state);
}
