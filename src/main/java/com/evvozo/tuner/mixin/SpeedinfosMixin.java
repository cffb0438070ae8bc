/*
 * Takes over the speed info procedure whenever overrides are enabled, returning GuiText.percent
 * for speed_lvl against a base of 0.1 with the speed labels. Because the return value is always
 * set past the enabled check, the original body runs only while overrides are off.
 */
package com.evvozo.tuner.mixin;

import com.evvozo.tuner.gui.GuiText;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 重写 SpeedinfosProcedure 整个方法体，令百分比文本与配置的数值同步.
 */
@Mixin(targets = "net.mcreator.tyzsskills.procedures.SpeedinfosProcedure")
public class SpeedinfosMixin {

  @Inject(
      method = "execute",
      at = @At("HEAD"),
      cancellable = true)
  private static void tyszTuner$override(Entity entity, CallbackInfoReturnable<String> cir) {
    if (!GuiText.enabled()) {
      return;
    }
    cir.setReturnValue(GuiText.percent(entity, "speed_lvl", 0.1, false));
  }
}
