package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffects: the effect the mod gives. */
public class MobEffects {

    /** POISON */
    public static final MobEffect f_19614_ = new MobEffect();
}
