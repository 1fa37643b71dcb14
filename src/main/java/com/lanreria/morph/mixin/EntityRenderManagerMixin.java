package com.lanreria.morph.mixin;

import com.lanreria.morph.MorphClient;

import net.minecraft.class_1297;
import net.minecraft.class_742;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Renders a morphed player as the entity kind it is morphed into. The render manager is handed
 * the player's morph dummy instead of the player, so the dummy's own renderer is used.
 */
@Mixin(class_898.class)
public abstract class EntityRenderManagerMixin {
    /** Swap in the morph dummy, if the player has one, before rendering. */
    @ModifyVariable(method = "method_72977", at = @At("HEAD"), argsOnly = true)
    private class_1297 morph$swap(class_1297 entity) {
        // Only players are swapped; every other entity reaches the renderer unchanged.
        if (entity instanceof class_742 player) {
            class_1297 dummy = MorphClient.dummyFor(player);
            // With no dummy, the player falls through and is rendered as itself.
            if (dummy != null) return dummy;
        }
        return entity;
    }
}
