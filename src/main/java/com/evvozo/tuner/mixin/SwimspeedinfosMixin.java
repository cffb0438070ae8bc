/*
 * Takes over the swim speed info procedure while overrides are enabled, returning GuiText.percent
 * with swimming true, which selects the swim table and labels. With a base of 1.0, a level value
 * of 1.1 shows 10%.
 */
package com.evvozo.tuner.mixin;

import com.evvozo.tuner.gui.GuiText;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.mcreator.tyzsskills.procedures.SwimspeedinfosProcedure")
public class SwimspeedinfosMixin {

  @Inject(
      method = "execute",
      at = @At("HEAD"),
      cancellable = true)
  private static void tyszTuner$override(Entity entity, CallbackInfoReturnable<String> cir) {
    if (!GuiText.enabled()) {
      return;
    }
    cir.setReturnValue(GuiText.percent(entity, "swim_speed", 1.0, true));
  }
}
