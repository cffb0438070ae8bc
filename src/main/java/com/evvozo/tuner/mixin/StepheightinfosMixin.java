/*
 * Takes over the step height info procedure while overrides are enabled, returning
 * GuiText.stepHeight's text for the level after the current one. With overrides off the method
 * returns without a value and the original runs.
 */
package com.evvozo.tuner.mixin;

import com.evvozo.tuner.gui.GuiText;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 重写 StepheightinfosProcedure, 按当前等级从配置重算下一级台阶高度.
 */
@Mixin(targets = "net.mcreator.tyzsskills.procedures.StepheightinfosProcedure")
public class StepheightinfosMixin {

  @Inject(
      method = "execute",
      at = @At("HEAD"),
      cancellable = true)
  private static void tyszTuner$override(Entity entity, CallbackInfoReturnable<String> cir) {
    if (!GuiText.enabled()) {
      return;
    }
    cir.setReturnValue(GuiText.stepHeight(entity));
  }
}
