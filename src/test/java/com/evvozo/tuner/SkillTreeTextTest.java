/*
 * Checks the texts the skills mod's skill-tree procedures return once the tuner mod's mixins
 * answer for them. Info lines show gains from the tuner config, and cost lines show the next gain
 * and the price. With guiOverride off, each procedure's own text, which has no section-sign
 * formatting codes, comes back.
 */
package com.evvozo.tuner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import net.mcreator.tyzsskills.procedures.SpeedcostProcedure;
import net.mcreator.tyzsskills.procedures.SpeedinfosProcedure;
import net.mcreator.tyzsskills.procedures.StepheightinfosProcedure;
import net.mcreator.tyzsskills.procedures.SwimspeedcostProcedure;
import net.mcreator.tyzsskills.procedures.SwimspeedinfosProcedure;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

/** The skills mod's screen calls its procedures; the mod's mixins answer for them. */
class SkillTreeTextTest {

    /**
     * %d takes the price and %% prints a literal percent sign; both cost procedures are expected
     * to give this same text.
     */
    private static final String COST = "\u00a77gui.tyzs_skills.label.txt.Cost\u00a7r %d gui.tyzs_skills.label.txt.SP\n"
            + "-> \u00a7a40%%\u00a7r gui.tyzs_skills.cost.speed";

    @Test
    void speedInfoShowsTheGainOverTheBase() throws Exception {
        // Level 2 speed is 0.14 against the 0.1 base, so (0.14 - 0.1) / 0.1 = 40%; level 0 gives
        // 0%.
        assertTrue(SpeedinfosProcedure.execute(Game.player("speed_lvl=2")).contains("\u00a7a 40%"));
        assertTrue(SpeedinfosProcedure.execute(Game.player()).contains("\u00a7a 0%"));
    }

    @Test
    void swimInfoShowsTheGainOverTheBase() throws Exception {
        assertTrue(SwimspeedinfosProcedure.execute(Game.player("swim_speed=2")).contains("\u00a7a 40%"));
    }

    @Test
    void stepHeightInfoShowsTheNextLevelsValue() throws Exception {
        // At level 1 it shows level 2's step height, 1.0, printed as 1.
        assertTrue(StepheightinfosProcedure.execute(Game.player("step_height_lvl=1")).endsWith("\u00a7a 1"));
    }

    @Test
    void costsShowTheNextLevelsGainAndTheCurrentPriceBelowLevelFive() throws Exception {
        ServerPlayer player = Game.player("speed_lvl=1", "swim_speed=1");
        // At level 1, the prices 4 and 5 are the entries at index 1 of ClientConfigs' speed and
        // swimSpeed lists. At level 5, the procedures' own texts are kept.
        assertEquals(String.format(COST, 4), SpeedcostProcedure.execute(player));
        assertEquals(String.format(COST, 5), SwimspeedcostProcedure.execute(player));
        ServerPlayer maxed = Game.player("speed_lvl=5", "swim_speed=5");
        assertFalse(SpeedcostProcedure.execute(maxed).contains("\u00a7"));
        assertFalse(SwimspeedcostProcedure.execute(maxed).contains("\u00a7"));
    }

    @Test
    void withGuiOverrideOffEveryProcedureKeepsItsOwnText() throws Exception {
        ServerPlayer player = Game.player("speed_lvl=1", "swim_speed=1", "step_height_lvl=1");
        // Restored in finally, since the config is shared with every other test.
        TunerConfig.INSTANCE.guiOverride.set(false);
        try {
            for (Function<Entity, String> procedure : Main.SKILL_TREE_TEXTS) {
                assertFalse(procedure.apply(player).contains("\u00a7"));
            }
        } finally {
            TunerConfig.INSTANCE.guiOverride.set(true);
        }
    }
}
