package net.mcreator.tyzsskills.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.MixinHost;

/** Stand-in for the skills mod's step height info text on its skill-tree screen. */
public class StepheightinfosProcedure {

    public static String execute(Entity entity) {
        return MixinHost.run(StepheightinfosProcedure.class, "execute", () -> "Step height: each level lets you step up higher.", entity);
    }
}
