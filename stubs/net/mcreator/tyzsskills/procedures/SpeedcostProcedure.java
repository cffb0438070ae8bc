package net.mcreator.tyzsskills.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.MixinHost;

/** Stand-in for the skills mod's speed upgrade cost text on its skill-tree screen. */
public class SpeedcostProcedure {

    public static String execute(Entity entity) {
        return MixinHost.run(SpeedcostProcedure.class, "execute", () -> "Speed: research points for the next level.", entity);
    }
}
