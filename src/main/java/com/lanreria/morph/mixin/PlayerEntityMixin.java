/*
 * Replaces the dimensions a player gets for any pose with its morph's dimensions by returning
 * early at the method's head, while unmorphed players and other living entities fall through to
 * the normal lookup.
 */
package com.lanreria.morph.mixin;

import com.lanreria.morph.MorphData;
import com.lanreria.morph.MorphMod;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives a morphed player the dimensions of its morph, for any pose, whenever the morph
 * provides them.
 */
@Mixin(class_1309.class)
public abstract class PlayerEntityMixin {
    @Inject(method = "method_18377", at = @At("HEAD"), cancellable = true)
    private void morph$dims(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        // The target is the living-entity base class, so this check limits the override to
        // players.
        if (((Object) this) instanceof class_1657 player) {
            MorphData data = MorphMod.of(player);
            if (!data.isNone()) {
                class_4048 dims = data.dimensions();
                // A null leaves the original computation running.
                if (dims != null) cir.setReturnValue(dims);
            }
        }
    }
}
