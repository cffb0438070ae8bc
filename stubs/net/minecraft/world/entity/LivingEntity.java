package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LivingEntity: health, attributes and the effects it is given. */
public class LivingEntity extends Entity {

    protected final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20F;

    public LivingEntity(Level level) {
        super(level, 0.6F, 1.8F);
    }

    /** getAttribute: null for one this entity lacks. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any effect of the same kind outright, unlike Minecraft, which merges it with
        // the active one.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth */
    public void m_21153_(float health) {
        // Stores the value unclamped, unlike Minecraft, which keeps health between zero and the
        // maximum.
        this.health = health;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }
}
