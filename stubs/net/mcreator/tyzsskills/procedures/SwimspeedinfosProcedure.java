package net.mcreator.tyzsskills.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.MixinHost;

/** Stand-in for the skills mod's swim speed info text on its skill-tree screen. */
public class SwimspeedinfosProcedure {

    public static String execute(Entity entity) {
        return MixinHost.run(SwimspeedinfosProcedure.class, "execute", () -> "Swim speed: each level makes you swim faster.", entity);
    }
}
