/*
 * Pushes configured per-level values onto a server player's attributes once per player tick.
 * TunerMod's tick handler calls tick, which passes only END-phase events for server players while
 * the config is enabled. apply then reads seven skill levels through SkillReader, maps each to a
 * value with ListValue.at, and writes it. Six skills go through setBase, which writes the value
 * into the attribute instance directly; block reach goes through setBonus, which swaps a single
 * modifier under a fixed UUID. A level below 1 or a non-positive value leaves the attribute as it
 * was.
 */
package com.evvozo.tuner;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;

/** Writes the configured values onto the player's attributes every tick. */
public final class SkillApplier {

    // Identifies the reach modifier so it is replaced instead of stacked.
    private static final UUID REACH_MODIFIER_ID = UUID.fromString("b1a4c9de-7f21-4c62-9a55-1e8f0d3b7c11");

    private SkillApplier() {}

    public static void tick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, so acting only on END applies the
        // values once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!TunerConfig.INSTANCE.enabled.get()) return;
        if (event.player instanceof ServerPlayer player) {
            apply(player);
        }
    }

    /**
     * Example with the default config: a speed_lvl of 3 maps to the third speed entry, 0.16. An
     * unreadable level falls back to 0, so that skill is skipped.
     */
    public static void apply(ServerPlayer player) {
        TunerConfig config = TunerConfig.INSTANCE;

        double speedLevel = SkillReader.read(player, "speed_lvl", 0);
        double swimLevel = SkillReader.read(player, "swim_speed", 0);
        double stepLevel = SkillReader.read(player, "step_height_lvl", 0);
        double healthLevel = SkillReader.read(player, "max_health_lvl", 0);
        double reachLevel = SkillReader.read(player, "block_reach_lvl", 0);
        double damageLevel = SkillReader.read(player, "attack_damage_lvl", 0);
        double armorLevel = SkillReader.read(player, "resistance_lvl", 0);

        setBase(player, Attributes.f_22279_,
                speedLevel,
                config.speedValues.at(speedLevel));

        setBase(player, ForgeMod.SWIM_SPEED.get(),
                swimLevel,
                config.swimSpeedValues.at(swimLevel));

        setBase(player, ForgeMod.STEP_HEIGHT_ADDITION.get(),
                stepLevel,
                config.stepHeightValues.at(stepLevel));

        setBase(player, Attributes.f_22276_,
                healthLevel,
                config.maxHealthValues.at(healthLevel));

        setBase(player, Attributes.f_22281_,
                damageLevel,
                config.attackDamageValues.at(damageLevel));

        setBase(player, Attributes.f_22284_,
                armorLevel,
                config.resistanceValues.at(armorLevel));

        setBonus(player, ForgeMod.BLOCK_REACH.get(),
                reachLevel,
                config.blockReachValues.at(reachLevel));
    }

    /** Sets the base value directly. Level 0 means the skill is locked. */
    private static void setBase(ServerPlayer player, Attribute attribute, double level, double value) {
        // Both guards matter. at() already returns 0 for levels below 1, and a configured 0 is
        // also treated as off, so an attribute is never written with 0.
        if (level < 1 || value <= 0) {
            return;
        }

        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }

        instance.m_22100_(value);

        if (TunerConfig.INSTANCE.verboseLog.get()) {
            TunerMod.LOGGER.info("{} -> {} (level {})", attribute.m_22087_(), value, (int) level);
        }
    }

    /** Adds the value as a transient modifier on top of the attribute's base. */
    private static void setBonus(ServerPlayer player, Attribute attribute, double level, double value) {
        if (level < 1 || value <= 0) {
            return;
        }

        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }

        // The lookup and removal run every tick, so the amount on the instance follows the current
        // level's value. For example, moving from level 3 (5) to level 4 (7) swaps 5 for 7.
        AttributeModifier existing = instance.m_22111_(REACH_MODIFIER_ID);
        if (existing != null) {
            instance.m_22130_(existing);
        }

        instance.m_22118_(
                new AttributeModifier(REACH_MODIFIER_ID, TunerMod.MOD_ID, value, AttributeModifier.Operation.ADDITION));
    }
}
