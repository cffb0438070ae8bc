package net.mcreator.tyzsskills.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.MixinHost;

/** Stand-in for the skills mod's speed info text on its skill-tree screen. */
public class SpeedinfosProcedure {

    public static String execute(Entity entity) {
        return MixinHost.run(SpeedinfosProcedure.class, "execute", () -> "Speed: each level makes you walk faster.", entity);
    }
}
