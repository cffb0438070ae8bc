/*
 * Implements the skills that act through game events rather than fixed attribute values; every
 * handler is gated by the config's master switch. Hurt events carry venom from the hurt player
 * onto the attacker, a combined bloodlust and damage-deal multiplier, and a separate random
 * critical boost. Death events can be cancelled by second life. END-phase player ticks drive the
 * experience magnet and periodic hunger restoring, and XP changes are scaled by two boosts in
 * sequence. The handlers are instance methods, so TunerMod registers an instance of this class.
 */
package com.evvozo.tuner;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Event handlers for the skills that are not plain attribute values. */
public final class SkillHandlers {

    private static final int HUNGER_INTERVAL = 200;

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        TunerConfig config = TunerConfig.INSTANCE;
        if (!config.enabled.get()) {
            return;
        }

        // A null source and a non-living source both give a null attacker, which disables venom
        // and the damage multipliers below.
        LivingEntity attacker = event.getSource() == null ? null
                : (event.getSource().m_7639_() instanceof LivingEntity living ? living : null);

        // Venom is the hurt server player's skill; the damage multipliers below are the attacking
        // player's and apply whoever is hurt.
        if (event.getEntity() instanceof ServerPlayer victim) {
            double venom = SkillReader.read(victim, "venomous_attack_lvl", 0);

            if (venom >= 1 && attacker != null && attacker != victim) {
                double seconds = config.venomousAttackValues.at(venom);
                if (seconds > 0) {
                    // Seconds are turned into ticks at 20 per second and truncated, so 2.0 seconds
                    // becomes a 40-tick effect with amplifier 0.
                    attacker.m_7292_(new MobEffectInstance(
                            MobEffects.f_19614_, (int) (seconds * 20), 0, true, false, false));
                }
            }
        }

        if (attacker instanceof ServerPlayer player) {
            double bloodlust = SkillReader.read(player, "bloodlust_lv", 0);
            double damageDeal = SkillReader.read(player, "damage_deal_lvl", 0);

            // Bloodlust scales the multiplier and damage deal then adds to it. With bloodlust
            // level 2 (2.0) and damage deal level 3 (0.3), the multiplier is 2.0 + 0.3 = 2.3, so 4
            // damage becomes 9.2.
            double multiplier = 1.0;
            if (bloodlust >= 1) multiplier *= config.bloodlustValues.at(bloodlust);
            if (damageDeal >= 1) multiplier += config.damageDealValues.at(damageDeal);

            if (multiplier != 1.0) {
                event.setAmount((float) (event.getAmount() * multiplier));
            }
        }
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (!TunerConfig.INSTANCE.enabled.get()) {
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        double level = SkillReader.read(player, "second_life_lvl", 0);
        if (level < 1) {
            return;
        }

        double health = TunerConfig.INSTANCE.secondLifeValues.at(level);
        if (health <= 0) {
            return;
        }

        // The entity is given the configured health and the death is cancelled. This runs on every
        // death event while the level is at least 1, so at default level 2 each death ends with a
        // revival at 3.0.
        player.m_21153_((float) health);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        TunerConfig config = TunerConfig.INSTANCE;
        if (!config.enabled.get()) {
            return;
        }
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        double magnet = SkillReader.read(player, "magnet_lvl", 0);
        if (magnet >= 1) {
            double radius = config.magnetValues.at(magnet);
            if (radius > 0) {
                pullExperience(player, radius);
            }
        }

        double hunger = SkillReader.read(player, "restaured_hunger_lvl", 0);
        // Hunger is restored only when player.f_19797_ is a multiple of 200. The amount is
        // truncated to an int, so a value of 2.9 restores 2.
        if (hunger >= 1 && player.f_19797_ % HUNGER_INTERVAL == 0) {
            double amount = config.restauredHungerValues.at(hunger);
            if (amount > 0) {
                player.m_36324_().m_38707_((int) amount, 0.6F);
            }
        }
    }

    private static void pullExperience(ServerPlayer player, double radius) {
        player.m_9236_().m_6443_(ExperienceOrb.class,
                        player.m_20191_().m_82400_(radius), Entity::m_6084_)
                .forEach(orb -> {
                    double dx = player.m_20185_() - orb.m_20185_();
                    double dy = player.m_20186_() - orb.m_20186_();
                    double dz = player.m_20189_() - orb.m_20189_();
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Orbs closer than 0.6 are left alone, which also keeps the division below
                    // from dividing by zero.
                    if (distance < 0.6 || distance == 0) {
                        return;
                    }
                    // The offset is normalised and scaled to a fixed 0.4 whatever the radius. An
                    // orb 3 away along x and 4 along z is 5 away and gets (0.24, 0, 0.32).
                    orb.m_20334_(dx / distance * 0.4, dy / distance * 0.4, dz / distance * 0.4);
                });
    }

    @SubscribeEvent
    public void onXpChange(PlayerXpEvent.XpChange event) {
        if (!TunerConfig.INSTANCE.enabled.get()) {
            return;
        }
        Player player = event.getEntity();

        // Vanilla experience points.
        double xp = SkillReader.read(player, "xp_boost_lvl", 0);
        if (xp >= 1) {
            double multiplier = TunerConfig.INSTANCE.xpBoostValues.at(xp);
            if (multiplier != 1.0) {
                event.setAmount((int) (event.getAmount() * multiplier));
            }
        }

        // Skill XP boost, applied on top so both multipliers stack.
        double skillXp = SkillReader.read(player, "skill_xp_boost_lvl", 0);
        // Each step truncates to an int, so the amount rounds down twice. For example, 7 points at
        // xp boost level 2 (0.5) become 3, then skill xp boost level 1 (1.2) turns 3.6 into 3.
        if (skillXp >= 1) {
            double multiplier = TunerConfig.INSTANCE.skillXpBoostValues.at(skillXp);
            if (multiplier != 1.0) {
                event.setAmount((int) (event.getAmount() * multiplier));
            }
        }
    }

    /** Critical hit: a random chance to deal 1.5x damage. */
    @SubscribeEvent
    public void onCrit(LivingHurtEvent event) {
        if (!TunerConfig.INSTANCE.enabled.get()) {
            return;
        }
        Entity attacker = event.getSource() == null ? null : event.getSource().m_7639_();
        if (!(attacker instanceof ServerPlayer player)) {
            return;
        }

        double level = SkillReader.read(player, "critical_hit_lvl", 0);
        if (level < 1) {
            return;
        }
        double chance = TunerConfig.INSTANCE.criticalHitValues.at(level);
        if (chance <= 0) {
            return;
        }
        // A crit happens when the value from m_188500_ is below chance, which is 0.3 at default
        // level 3. This handler and onHurt both rescale the same event, and since each only
        // multiplies the amount, their relative order changes nothing beyond float rounding.
        if (player.m_217043_().m_188500_() < chance) {
            event.setAmount((float) (event.getAmount() * 1.5));
        }
    }
}
