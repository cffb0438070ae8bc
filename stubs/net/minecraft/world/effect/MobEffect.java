package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffect: one kind of effect, such as poison. */
public class MobEffect {
}
