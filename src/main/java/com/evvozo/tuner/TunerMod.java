/*
 * Entry point of the mod. The constructor registers TunerConfig's spec as a server config and
 * subscribes both this object and a new SkillHandlers instance to the Forge event bus. Player
 * ticks are forwarded to SkillApplier, and command registration adds a tysz command with reload
 * and status subcommands.
 */
package com.evvozo.tuner;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TunerMod.MOD_ID)
public class TunerMod {

    public static final String MOD_ID = "tysz_tuner";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public TunerMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, TunerConfig.SPEC);

        // Registering instances lets the non-static @SubscribeEvent methods here and in
        // SkillHandlers receive events. This class and SkillHandlers each handle PlayerTickEvent
        // on their own.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new SkillHandlers());

        LOGGER.info("Tysz Tuner loaded.");
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        SkillApplier.tick(event);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("tysz")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("reload").executes(context -> {
                            // reload only sends a message and changes no state.
                            context.getSource().m_288197_(
                                    () -> Component.m_237113_("Tysz Tuner reads config live; edit tysz_tuner-server.toml and it applies automatically."),
                                    true);
                            return 1;
                        }))
                        .then(Commands.m_82127_("status").executes(context -> {
                            TunerConfig config = TunerConfig.INSTANCE;
                            // With the default values, the status line shows speed 0.16, swim 1.6
                            // and step 1.0.
                            context.getSource().m_288197_(
                                    () -> Component.m_237113_(
                                            "enabled=" + config.enabled.get()
                                                    + " speed lvl3=" + config.speedValues.at(3)
                                                    + " swim lvl3=" + config.swimSpeedValues.at(3)
                                                    + " step lvl2=" + config.stepHeightValues.at(2)),
                                    false);
                            return 1;
                        }))
        );
    }
}
