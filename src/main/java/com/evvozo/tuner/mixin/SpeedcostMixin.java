/*
 * Replaces the speed cost procedure's result at its head with GuiText.nextPercent, so the shown
 * gain follows the configured speed table. When overrides are off, or the level is 5 or more, it
 * returns without a value and the original procedure runs.
 */
package com.evvozo.tuner.mixin;

import com.evvozo.tuner.SkillReader;
import com.evvozo.tuner.gui.GuiText;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 重写 SpeedcostProcedure 的下一级费用与收益文本.
 */
@Mixin(targets = "net.mcreator.tyzsskills.procedures.SpeedcostProcedure")
public class SpeedcostMixin {

  @Inject(
      method = "execute",
      at = @At("HEAD"),
      cancellable = true)
  private static void tyszTuner$override(Entity entity, CallbackInfoReturnable<String> cir) {
    if (!GuiText.enabled()) {
      return;
    }
    double level = SkillReader.read(entity, "speed_lvl", 0.0);
    if (level >= 5) {
      return; // 满级时由原 procedure 自己处理.
    }
    // Setting the return value cancels the original; 0.1 is the base that the next value is
    // divided by.
    cir.setReturnValue(GuiText.nextPercent(entity, "speed_lvl", 0.1, level));
  }
}
