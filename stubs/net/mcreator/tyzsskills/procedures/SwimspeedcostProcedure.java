package net.mcreator.tyzsskills.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.MixinHost;

/** Stand-in for the skills mod's swim speed upgrade cost text on its skill-tree screen. */
public class SwimspeedcostProcedure {

    public static String execute(Entity entity) {
        return MixinHost.run(SwimspeedcostProcedure.class, "execute", () -> "Swim speed: research points for the next level.", entity);
    }
}
