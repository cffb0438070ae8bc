/*
 * Four Forge attributes at their defaults, each handed out through a wrapper's get.
 */
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

/** Stand-in for Forge's ForgeMod: the attributes Forge adds, at their defaults. */
public class ForgeMod {

    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("forge.swim_speed", 1.0);
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attribute("forge.step_height", 0.0);
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("forge.block_reach", 4.5);
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("forge.entity_reach", 3.0);

    private static RegistryObject<Attribute> attribute(String name, double defaultValue) {
        return new RegistryObject<>(new Attribute(name, defaultValue));
    }
}
