package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.function.Function;

import com.evvozo.tuner.TunerMod;
import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.tyzsskills.network.TyzsSkillsModVariables;
import net.mcreator.tyzsskills.procedures.SpeedcostProcedure;
import net.mcreator.tyzsskills.procedures.SpeedinfosProcedure;
import net.mcreator.tyzsskills.procedures.StepheightinfosProcedure;
import net.mcreator.tyzsskills.procedures.SwimspeedcostProcedure;
import net.mcreator.tyzsskills.procedures.SwimspeedinfosProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Stand-in for a Forge server's start, the host's part only: loads the mod, ticks one player with the
 * skill levels given as {@code name=value}, prints its attributes and skill-tree texts, then runs each
 * line of standard input as a console command.
 */
public final class Main {

    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    /** The procedures whose texts the skills mod's skill-tree screen shows. */
    public static final List<Function<Entity, String>> SKILL_TREE_TEXTS = List.of(SpeedinfosProcedure::execute,
            SwimspeedinfosProcedure::execute, StepheightinfosProcedure::execute, SpeedcostProcedure::execute,
            SwimspeedcostProcedure::execute);

    private Main() {}

    /** Constructs the mod as Forge does and lets it register its commands. */
    public static void loadMods() {
        ModLoadingContext.load(TunerMod.class);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    /** A player in the level with the skills mod's variables attached, as that mod does for every player. */
    public static ServerPlayer player(Level level, String... levels) throws ReflectiveOperationException {
        ServerPlayer player = new ServerPlayer(level);
        TyzsSkillsModVariables.PlayerVariables variables = new TyzsSkillsModVariables.PlayerVariables();
        for (String pair : levels) {
            String[] parts = pair.split("=", 2);
            variables.getClass().getField(parts[0]).setDouble(variables, Double.parseDouble(parts[1]));
        }
        player.addCapability(TyzsSkillsModVariables.PLAYER_VARIABLES_CAPABILITY, variables);
        level.m_7967_(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        ServerPlayer player = player(new Level(), args);
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        }
        for (Attribute attribute : Player.ATTRIBUTES) {
            System.out.println(attribute.m_22087_() + " = " + player.m_21051_(attribute).m_22135_());
        }
        for (Function<Entity, String> text : SKILL_TREE_TEXTS) {
            System.out.println(text.apply(player).replaceAll("\u00a7.", "").replace("\n", " | "));
        }
        System.out.println("Type a console command, such as: tysz status");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            CommandSourceStack console = new CommandSourceStack(4);
            try {
                COMMANDS.execute(line.startsWith("/") ? line.substring(1) : line, console);
                console.messages.forEach(System.out::println);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        System.exit(0);
    }
}
