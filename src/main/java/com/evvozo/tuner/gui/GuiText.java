/*
 * Builds the formatted strings that the mixins return in place of the skill GUI procedures,
 * computing each figure from TunerConfig value tables and the entity's skill level read through
 * SkillReader. percent serves the speed and swim speed info text, stepHeight the step height info
 * text, and nextPercent the speed cost text. The mixins check enabled before using any of them.
 * Each string opens with a colour code, breaks lines with newline characters and resolves its
 * labels through tr.
 */
package com.evvozo.tuner.gui;

import com.evvozo.tuner.SkillReader;
import com.evvozo.tuner.TunerConfig;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/**
 * 技能说明 GUI 中的文本, 在运行时按当前配置的数值重新拼出.
 *
 * <p>拼出的字符串带颜色代码和换行符, 由覆盖的 procedure 直接返回.
 */
public final class GuiText {

  /* 翻译键. */
  private static final String LABEL_SPEED_1 = "gui.tyzs_skills.description_speed_1";
  private static final String LABEL_SPEED_2 = "gui.tyzs_skills.description_speed_2";
  private static final String LABEL_SWIM_1 = "gui.tyzs_skills.description_swim_speed_1";
  private static final String LABEL_STEP_1 = "gui.tyzs_skills.description_step_height_1";
  private static final String LABEL_STEP_2 = "gui.tyzs_skills.description_step_height_2";
  private static final String LABEL_STEP_3 = "gui.tyzs_skills.description_step_height_3";
  private static final String TITLE_SPEED = "gui.tyzs_skills.title_speed";
  private static final String TITLE_SWIM = "gui.tyzs_skills.title_swim_speed";
  private static final String TITLE_STEP = "gui.tyzs_skills.title_step_height";

  private GuiText() {}

  /** 配置读取失败时默认启用. */
  public static boolean enabled() {
    try {
      // Overrides apply only while both the general enabled flag and the guiOverride flag are set.
      return TunerConfig.INSTANCE.enabled.get()
          && TunerConfig.INSTANCE.guiOverride.get();
    } catch (Throwable t) {
      return true;
    }
  }

  /* --------------------------------------------------------------------- */
  /*  覆盖的 procedure 使用的工具函数                                       */
  /* --------------------------------------------------------------------- */

  /** 速度/水中泳速的信息文本. */
  public static String percent(
      Entity entity, String skillVar, double baseWithoutSkill, boolean swimming) {
    // With the 0.0 default, level stays below 1 and the text shows 0%.
    double level = SkillReader.read(entity, skillVar, 0.0);
    /* 取当前等级在数值表中的值. */
    double current = swimming
        ? TunerConfig.INSTANCE.swimSpeedValues.at(level)
        : TunerConfig.INSTANCE.speedValues.at(level);
    /* 未升级时显示 0%, 否则显示相对基础值的增幅. */
    double pct = (level < 1) ? 0.0 : (current / baseWithoutSkill - 1.0) * 100.0;

    String title = tr(swimming ? TITLE_SWIM : TITLE_SPEED);
    String desc1 = tr(LABEL_SPEED_1);
    String desc2 = tr(swimming ? LABEL_SWIM_1 : LABEL_SPEED_2);

    // Prints whole numbers only, e.g. 0.12 over base 0.1 gives 20.0 and prints "20%".
    DecimalFormat fmt = new DecimalFormat("##");
    // The layout is the title line, then the first label with the coloured percentage and the §r
    // reset, then the second label on its own line.
    return "\u00a75" + title + "\n"
        + desc1 + "\u00a7a " + fmt.format(pct) + "%\u00a7r\n" + desc2;
  }

  /** 台阶高度的信息文本. */
  public static String stepHeight(Entity entity) {
    double level = SkillReader.read(entity, "step_height_lvl", 0.0);
    // Shows the value for the level after the current one, so level 2 reads
    // stepHeightValues.at(3).
    double next = TunerConfig.INSTANCE.stepHeightValues.at(level + 1);

    String title = tr(TITLE_STEP);
    String line1 = tr(LABEL_STEP_1);
    String line2 = tr(LABEL_STEP_2);
    String line3 = tr(LABEL_STEP_3);

    // At most one decimal place, so 1.0 prints as "1" and 1.5 as "1.5".
    DecimalFormat fmt = new DecimalFormat("##.#");
    return "\u00a75" + title + "\n"
        + line1 + "\n"
        + line2 + "\n"
        + line3 + "\u00a7a " + fmt.format(next);
  }

  /** 下一级升级费用/百分比收益的信息文本. 用于 SpeedcostProcedure. */
  public static String nextPercent(
      Entity entity, String skillVar, double baseWithoutSkill, double level) {
    // Always reads the speed table at the next level: at level 2 it reads at(3), and with base 0.1
    // a value of 0.13 gives (1.3 - 1) * 100 = 30%.
    double next = TunerConfig.INSTANCE.speedValues.at(level + 1);
    double pct = (next / baseWithoutSkill - 1.0) * 100.0;
    // The price is looked up for the current level, with the level cast to int.
    double cost = SkillReader.originalPrice("speed", (int) level);

    DecimalFormat fmt = new DecimalFormat("##");
    return "\u00a77" + tr("gui.tyzs_skills.label.txt.Cost") + "\u00a7r " + fmt.format(cost)
        + " " + tr("gui.tyzs_skills.label.txt.SP") + "\n-> \u00a7a" + fmt.format(pct)
        + "%\u00a7r " + tr("gui.tyzs_skills.cost.speed");
  }

  /**
   * Turns a translation key into its display text through Component's getString; this runs afresh
   * each time a string is built.
   */
  private static String tr(String key) {
    return Component.m_237115_(key).getString();
  }
}
