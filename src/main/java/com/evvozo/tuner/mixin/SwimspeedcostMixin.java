/*
 * Replaces the swim speed cost procedure's text with a cost and next-level gain computed from the
 * configured swim speed table. It builds the same layout as GuiText.nextPercent inline, with its
 * own translation calls. It leaves the original to run when overrides are off or the level is 5 or
 * more.
 */
package com.evvozo.tuner.mixin;

import com.evvozo.tuner.SkillReader;
import com.evvozo.tuner.TunerConfig;
import com.evvozo.tuner.gui.GuiText;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 重写 SwimspeedcostProcedure — 与 SpeedcostMixin 逻辑一致，但作用于
 * swimming 该行.
 */
@Mixin(targets = "net.mcreator.tyzsskills.procedures.SwimspeedcostProcedure")
public class SwimspeedcostMixin {

  @Inject(
      method = "execute",
      at = @At("HEAD"),
      cancellable = true)
  private static void tyszTuner$override(
      Entity entity, CallbackInfoReturnable<String> cir) {
    if (!GuiText.enabled()) {
      return;
    }
    double level = SkillReader.read(entity, "swim_speed", 0.0);
    if (level >= 5) {
      return; // 满级时由 procedure 自己处理。
    }
    double next = TunerConfig.INSTANCE.swimSpeedValues.at(level + 1);
    // Swim values are multipliers over an implicit base of 1.0, matching SwimspeedinfosMixin, so a
    // next value of 1.2 gives 20%.
    double pct = (next - 1.0) * 100.0;
    // The price is for the current level under the swimSpeed key, with the level truncated to int.
    double cost = SkillReader.originalPrice("swimSpeed", (int) level);

    DecimalFormat fmt = new DecimalFormat("##");
    // Setting the value cancels the original; the gain label reuses the speed cost key.
    cir.setReturnValue("\u00a77"
        + Component.m_237115_("gui.tyzs_skills.label.txt.Cost").getString()
        + "\u00a7r " + fmt.format(cost)
        + " " + Component.m_237115_("gui.tyzs_skills.label.txt.SP").getString()
        + "\n-> \u00a7a" + fmt.format(pct)
        + "%\u00a7r " + Component.m_237115_("gui.tyzs_skills.cost.speed").getString());
  }
}
