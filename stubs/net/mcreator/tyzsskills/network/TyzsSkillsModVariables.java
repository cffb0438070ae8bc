package net.mcreator.tyzsskills.network;

import net.minecraftforge.common.capabilities.Capability;

/** Stand-in for the skills mod's variables: the skill levels it keeps on each player. */
public class TyzsSkillsModVariables {

    /**
     * Here a plain new object is the key, whereas Forge hands out a capability through
     * CapabilityManager.get.
     */
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public double researchpoints = 0;
        public double speed_lvl = 0;
        public double swim_speed = 0;
        public double step_height_lvl = 0;
        public double max_health_lvl = 0;
        public double block_reach_lvl = 0;
        public double attack_damage_lvl = 0;
        public double resistance_lvl = 0;
        public double venomous_attack_lvl = 0;
        public double bloodlust_lv = 0;
        public double damage_deal_lvl = 0;
        public double second_life_lvl = 0;
        public double magnet_lvl = 0;
        public double restaured_hunger_lvl = 0;
        public double xp_boost_lvl = 0;
        public double skill_xp_boost_lvl = 0;
        public double critical_hit_lvl = 0;
    }
}
