/*
 * Builds the server config spec and a single TunerConfig instance whose fields hold handles into
 * it. The static block runs the private constructor through ForgeConfigSpec.Builder.configure,
 * which returns both the populated instance and the finished spec that TunerMod registers. The
 * constructor defines a general section with three switches and then, through define, one section
 * per skill with one bounded double per level. ListValue wraps those handles and maps a skill
 * level to an entry. Values are read through get() at each call rather than copied.
 */
package com.evvozo.tuner;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/** Per-level values. Each level is its own entry; the order in the file is the level order. */
public final class TunerConfig {

    public static final ForgeConfigSpec SPEC;
    public static final TunerConfig INSTANCE;

    static {
        Pair<TunerConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(TunerConfig::new);
        INSTANCE = pair.getLeft();
        SPEC = pair.getRight();
    }

    /**
     * UNBOUNDED is a compile-time constant, so it already holds its value when the static block
     * above builds the spec, even though it is declared later. It is the upper bound of every
     * level entry, whose lower bound is 0.
     */
    private static final double UNBOUNDED = 1_000_000D;

    /** A skill's values, one entry per level. */
    public static final class ListValue {
        private final ForgeConfigSpec.DoubleValue[] levels;

        private ListValue(ForgeConfigSpec.DoubleValue[] levels) {
            this.levels = levels;
        }

        /** Value for the given level. Level 0 yields 0 because the skill is locked. */
        public double at(double level) {
            if (level < 1 || levels.length == 0) {
                return 0;
            }
            // Levels are rounded to the nearest whole number and clamped to the last entry. With
            // five speed entries, level 2.6 rounds to 3 and gives 0.16, and level 7 is clamped to
            // index 4 and gives 0.2.
            int index = (int) Math.round(level) - 1;
            if (index >= levels.length) {
                index = levels.length - 1;
            }
            // A NaN level passes the first test, rounds to 0 and reaches index -1, which this
            // clamp turns into the first entry.
            if (index < 0) {
                index = 0;
            }
            return levels[index].get();
        }
    }

    // general
    public ForgeConfigSpec.BooleanValue enabled;
    public ForgeConfigSpec.BooleanValue verboseLog;
    public ForgeConfigSpec.BooleanValue guiOverride;

    // attribute skills
    public ListValue speedValues;
    public ListValue swimSpeedValues;
    public ListValue stepHeightValues;
    public ListValue maxHealthValues;
    public ListValue blockReachValues;

    // combat skills
    public ListValue attackDamageValues;
    public ListValue resistanceValues;
    public ListValue damageDealValues;
    public ListValue criticalHitValues;

    // other skills
    public ListValue venomousAttackValues;
    public ListValue skillXpBoostValues;
    public ListValue bloodlustValues;
    public ListValue doubleDamageValues;
    public ListValue xpBoostValues;
    public ListValue restauredHungerValues;
    public ListValue harvesterValues;
    public ListValue magnetValues;
    public ListValue secondLifeValues;

    /**
     * Gives level keys two digits up to level 99: 1 becomes 01 and 10 stays 10.
     */
    private static String pad(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    private static ListValue define(ForgeConfigSpec.Builder b, String section, String prefix, String title, double... defaults) {
        b.push(section);
        ForgeConfigSpec.DoubleValue[] levels = new ForgeConfigSpec.DoubleValue[defaults.length];
        for (int i = 0; i < defaults.length; i++) {
            // Only the first entry carries the section title as its comment. Entry i is keyed as
            // the prefix plus lvl plus the two-digit number i+1, so the number of defaults sets
            // how many levels a skill has.
            levels[i] = b.comment(i == 0 ? title : "Level " + (i + 1) + ".")
                    .defineInRange(prefix + " lvl " + pad(i + 1), defaults[i], 0, UNBOUNDED);
        }
        b.pop();
        return new ListValue(levels);
    }

    private TunerConfig(ForgeConfigSpec.Builder b) {
        // Sections nest through push and pop, so each pop must match a push. The skill sections
        // sit inside skills, between its push and the final pop.
        b.comment("Tyz's Skills Tuner - live values for Tyz's Skills 4.3 (1.20.1)").push("general");

        enabled = b.comment("Master switch. When false this mod does nothing.").define("enabled", true);
        verboseLog = b.comment("Print every applied value to the log.").define("verbose log", false);
        guiOverride = b.comment("Replace the skill tree tooltips with the values below. Turn off to see the original mod's text.")
                .define("gui override", true);

        b.pop();
        b.comment("One section per skill. Levels go up to the skill's maximum.").push("skills");

        speedValues = define(b, "speed", "speed", "Movement speed. Level 1. Vanilla base is 0.1.", 0.12, 0.14, 0.16, 0.18, 0.2);
        swimSpeedValues = define(b, "swim_speed", "swim speed", "Swim speed. Level 1. Vanilla base is 1.0.", 1.2, 1.4, 1.6, 1.8, 2.0);
        stepHeightValues = define(b, "step_height", "step height", "Blocks you can step up. Level 1.", 0.5, 1.0);
        maxHealthValues = define(b, "max_health", "max health", "Maximum health. Level 1.", 22, 24, 26, 28, 30, 32, 34, 36, 38, 40);
        attackDamageValues = define(b, "attack_damage", "attack damage", "Attack damage. Level 1.", 2, 2.5, 4);
        resistanceValues = define(b, "resistance", "resistance", "Armour points. Level 1.", 0.5, 0.6, 0.7, 0.8, 0.9);
        blockReachValues = define(b, "block_reach", "block reach", "Extra block reach. Level 1.", 3, 4, 5, 7, 8, 9);
        criticalHitValues = define(b, "critical_hit", "critical hit", "Critical chance. Level 1.", 0.1, 0.2, 0.3, 0.4, 0.5);

        bloodlustValues = define(b, "bloodlust", "bloodlust", "Bloodlust multiplier. Level 1.", 1.0, 2.0);
        doubleDamageValues = define(b, "double_damage", "double damage", "Damage multiplier. Level 1.", 0.3, 0.4, 0.5, 0.6, 0.9);
        damageDealValues = define(b, "damage_deal", "damage deal", "Damage dealt modifier. Level 1.", 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7);
        venomousAttackValues = define(b, "venomous_attack", "venomous attack", "Venom seconds applied. Level 1.", 1.0, 2.0, 3.0, 4.0, 5.0);
        skillXpBoostValues = define(b, "skill_xp_boost", "skill xp boost", "Skill XP multiplier. Level 1.", 1.2, 1.5, 1.7, 2.0);
        xpBoostValues = define(b, "xp_boost", "xp boost", "Vanilla XP multiplier. Level 1.", 0.25, 0.5, 0.75, 1.0);
        restauredHungerValues = define(b, "restaured_hunger", "restored hunger", "Hunger restored. Level 1.", 2, 3, 4, 5);
        harvesterValues = define(b, "harvester", "harvester", "Harvest multiplier. Level 1.", 1.0, 2.0);
        magnetValues = define(b, "magnet", "magnet", "Experience magnet radius. Level 1.", 1, 2, 3, 4, 5);
        secondLifeValues = define(b, "second_life", "second life", "Health on revival. Level 1.", 2.5, 3.0);

        b.pop();
    }
}
