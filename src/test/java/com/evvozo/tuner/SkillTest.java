/*
 * Posts Forge events for players built with given skill levels and asserts what the tuner mod's
 * listeners change: attributes, damage, poison, health, orb motion, food and experience. All tests
 * share one TunerConfig, and any test that switches a setting switches it back.
 */
package com.evvozo.tuner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import org.junit.jupiter.api.Test;

class SkillTest {

    private static final TunerConfig CONFIG = TunerConfig.INSTANCE;

    /**
     * Forge's event bus runs the listeners inside post, so their changes are visible when this
     * returns.
     */
    private static void tick(ServerPlayer player, TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
    }

    /**
     * Gives the amount left after every listener has seen the event, so any scaling by the mod
     * shows here.
     */
    private static float hurt(LivingEntity victim, Entity attacker, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(victim, new DamageSource(attacker), amount);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    @Test
    void attributesTakeTheConfiguredValuesAtTheEndOfATickAndReachIsOneModifier() throws Exception {
        // Each name must be a PlayerVariables field, which Main.player sets by reflection; an
        // unknown name throws.
        ServerPlayer player = Game.player("speed_lvl=3", "swim_speed=2", "step_height_lvl=2", "max_health_lvl=1",
                "attack_damage_lvl=3", "resistance_lvl=1", "block_reach_lvl=2");
        // Reach is expected at 4.5 + 4 after the three ticks below, so level 2's gain counts once,
        // not once per tick.
        Map<Attribute, Double> expected = Map.of(Attributes.f_22279_, 0.16, ForgeMod.SWIM_SPEED.get(), 1.4,
                ForgeMod.STEP_HEIGHT_ADDITION.get(), 1.0, Attributes.f_22276_, 22.0, Attributes.f_22281_, 4.0,
                Attributes.f_22284_, 0.5, ForgeMod.BLOCK_REACH.get(), 4.5 + 4);
        ServerPlayer locked = Game.player();
        // Neither a START tick nor an END tick with the mod disabled may change speed. Enabled is
        // restored before asserting, so a failure cannot leave it off for other tests.
        tick(player, TickEvent.Phase.START);
        CONFIG.enabled.set(false);
        tick(player, TickEvent.Phase.END);
        CONFIG.enabled.set(true);
        assertEquals(0.1, player.m_21051_(Attributes.f_22279_).m_22135_());

        // The finally block restores standard error and verbose logging even if a tick throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        CONFIG.verboseLog.set(true);
        System.setErr(new PrintStream(log, true));
        try {
            for (int i = 0; i < 3; i++) {
                tick(player, TickEvent.Phase.END);
                tick(locked, TickEvent.Phase.END);
            }
        } finally {
            System.setErr(err);
            CONFIG.verboseLog.set(false);
        }
        expected.forEach((attribute, value) -> assertEquals(value, player.m_21051_(attribute).m_22135_(), attribute.m_22087_()));
        assertEquals(0.1, locked.m_21051_(Attributes.f_22279_).m_22135_());
        // Verbose logging prints each change as key -> value (level n).
        assertTrue(log.toString().contains("attribute.name.generic.movement_speed -> 0.16 (level 3)"), log.toString());
    }

    @Test
    void venomPoisonsALivingAttackerButNotThePlayerItself() throws Exception {
        ServerPlayer player = Game.player("venomous_attack_lvl=2");
        LivingEntity mob = new LivingEntity(player.m_9236_());
        // The player is the victim and the mob the attacker. The mob gets poison for 2 * 20 ticks
        // at level 2, while self-harm gives none.
        hurt(player, mob, 4);
        assertEquals(2 * 20, mob.m_21124_(MobEffects.f_19614_).m_19557_());
        hurt(player, player, 4);
        assertNull(player.m_21124_(MobEffects.f_19614_));
    }

    @Test
    void bloodlustAndDamageDealMultiplyAPlayersDamageOnAMob() throws Exception {
        ServerPlayer player = Game.player("bloodlust_lv=2", "damage_deal_lvl=3");
        // Levels 2 and 3 turn 10 damage into 23, a combined factor of 2.3; the tolerance absorbs
        // float rounding.
        assertEquals(23F, hurt(new LivingEntity(player.m_9236_()), player, 10), 1e-4);
    }

    @Test
    void aCriticalHitNeedsARollUnderTheChance() throws Exception {
        ServerPlayer player = Game.player("critical_hit_lvl=1");
        LivingEntity mob = new LivingEntity(player.m_9236_());
        // With fixed rolls, 0.05 crits for 1.5 times the damage and 0.1 does not. The level 1
        // chance is therefore above 0.05 and at most 0.1.
        player.f_19796_ = () -> 0.05;
        assertEquals(15F, hurt(mob, player, 10));
        player.f_19796_ = () -> 0.1;
        assertEquals(10F, hurt(mob, player, 10));
    }

    @Test
    void secondLifeKeepsADyingPlayerAliveWithTheConfiguredHealth() throws Exception {
        ServerPlayer player = Game.player("second_life_lvl=2");
        // post returns true when a listener cancels the death: level 2 revives the player at 3
        // health, while for a player without the skill the event stays uncancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player)));
        assertEquals(3F, player.m_21223_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(Game.player())));
    }

    @Test
    void theMagnetPullsOrbsWithinItsRadiusOnly() throws Exception {
        ServerPlayer player = Game.player("magnet_lvl=3");
        // Level 3 pulls the orb at x = 2 toward the player at the origin with x motion -0.4. The
        // orb at 10 is out of range, and the one at 0.3 is left alone too.
        ExperienceOrb near = new ExperienceOrb(player.m_9236_(), 2, 0, 0);
        ExperienceOrb far = new ExperienceOrb(player.m_9236_(), 10, 0, 0);
        ExperienceOrb close = new ExperienceOrb(player.m_9236_(), 0.3, 0, 0);
        for (ExperienceOrb orb : new ExperienceOrb[] {near, far, close}) {
            player.m_9236_().m_7967_(orb);
        }
        tick(player, TickEvent.Phase.END);
        assertEquals(-0.4, near.m_20184_().f_82479_, 1e-9);
        assertEquals(0, near.m_20184_().f_82480_ + near.m_20184_().f_82481_);
        assertEquals(0, far.m_20184_().f_82479_);
        assertEquals(0, close.m_20184_().f_82479_);
    }

    @Test
    void hungerIsRestoredOnEveryTwoHundredthTick() throws Exception {
        ServerPlayer player = Game.player("restaured_hunger_lvl=1");
        // Starting from food 10, tick 199 restores nothing and tick 200 restores 2 at level 1.
        player.m_36324_().m_38705_(10);
        player.f_19797_ = 199;
        tick(player, TickEvent.Phase.END);
        assertEquals(10, player.m_36324_().m_38702_());
        player.f_19797_ = 200;
        tick(player, TickEvent.Phase.END);
        assertEquals(12, player.m_36324_().m_38702_());
    }

    @Test
    void bothXpBoostsMultiplyTheGainedExperienceTruncatingEachStage() throws Exception {
        // Both boosts at level 2 turn a gain of 10 into 7, with each stage cut to a whole number.
        PlayerXpEvent.XpChange event = new PlayerXpEvent.XpChange(Game.player("xp_boost_lvl=2", "skill_xp_boost_lvl=2"), 10);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(7, event.getAmount());
    }
}
