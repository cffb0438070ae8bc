/*
 * Reads skill levels that another mod keeps in a player capability, finding that capability by
 * reflection so the two mods need no compile-time link. resolve locates the capability key once
 * and caches the outcome. read then fetches the entity's capability object and a named public
 * field from it on each call, returning the caller's fallback on any failure. originalPrice reads
 * one element of a list field from the other mod's config class in the same way.
 */
package com.evvozo.tuner;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

/** Reads the skill levels that the host mod stores, without depending on it. */
public final class SkillReader {

    private static final String MOD_CLASS = "net.mcreator.tyzsskills.network.TyzsSkillsModVariables";

    private static Object capabilityKey;
    private static Field variablesField;
    private static boolean resolved;

    private SkillReader() {}

    private static synchronized boolean resolve() {
        if (resolved) {
            return capabilityKey != null;
        }
        // Setting the flag before the lookup means the lookup is attempted only once; later calls
        // skip it and answer from whether the key was found.
        resolved = true;

        try {
            Class<?> modVariables = Class.forName(MOD_CLASS);
            Field keyField = modVariables.getField("PLAYER_VARIABLES_CAPABILITY");
            capabilityKey = keyField.get(null);

            Class<?> variablesClass = Class.forName(MOD_CLASS + "$PlayerVariables");
            variablesField = variablesClass.getField("researchpoints");
            variablesField.setAccessible(true);
            return true;
        } catch (Throwable throwable) {
            TunerMod.LOGGER.warn("Tyz's Skills capability not found: {}", throwable.toString());
            return false;
        }
    }

    /** Original price of the {@code index}-th level of an upgrade, from the host mod's config. */
    public static double originalPrice(String configField, int index) {
        try {
            Class<?> clientConfigs = Class.forName("net.mcreator.tyzsskills.ClientConfigs");
            Object value = clientConfigs.getField(configField).get(null);
            // A non-list value or an index past the end yields 0. A negative index throws and is
            // caught below, which also yields 0.
            if (!(value instanceof List<?> list) || index >= list.size()) {
                return 0;
            }
            Object element = list.get(index);
            return element instanceof Number n ? n.doubleValue() : 0;
        } catch (Throwable throwable) {
            TunerMod.LOGGER.warn("Could not read original price {}: {}", configField, throwable.toString());
            return 0;
        }
    }

    /** Current level of the given skill, or {@code fallback} when it cannot be read. */
    public static double read(Entity entity, String variableName, double fallback) {
        if (entity == null || !resolve()) {
            return fallback;
        }

        try {
            Capability<?> capability = (Capability<?>) capabilityKey;

            Object variables = entity.getCapability(capability, null).orElse(null);
            if (variables == null) {
                return fallback;
            }

            // The field is looked up by name on the capability object's runtime class on each
            // call, and a boolean or other non-number value gives the fallback.
            Field field = variables.getClass().getField(variableName);
            field.setAccessible(true);
            Object raw = field.get(variables);

            return raw instanceof Number n ? n.doubleValue() : fallback;
        } catch (Throwable throwable) {
            // A missing field must not crash the game.
            return fallback;
        }
    }
}
