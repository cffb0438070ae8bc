package com.evvozo.tuner;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;

/** The stand-in server of the example, started once for all tests with a fresh config folder. */
final class Game {

    static final Path CONFIG = ModLoadingContext.CONFIG_DIR.resolve("tysz_tuner-server.toml");

    static {
        try {
            Files.deleteIfExists(CONFIG);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Main.loadMods();
    }

    private Game() {}

    static String configText() throws Exception {
        return Files.readString(CONFIG);
    }

    static ServerPlayer player(String... levels) throws ReflectiveOperationException {
        return Main.player(new Level(), levels);
    }

    /** What a console command sends back to a source of that permission level. */
    static List<String> command(int permissionLevel, String line) {
        CommandSourceStack source = new CommandSourceStack(permissionLevel);
        Main.COMMANDS.execute(line, source);
        return source.messages;
    }

    /** Replaces texts (pairs of old and new, of one length) over the file's bytes, and waits until the game reads it. */
    static void edit(BooleanSupplier read, String... replacements) throws Exception {
        String text = configText();
        for (int i = 0; i < replacements.length; i += 2) {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        Files.writeString(CONFIG, text, StandardOpenOption.WRITE);
        for (long end = System.currentTimeMillis() + 10_000; !read.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                fail("the game did not read the edited config file");
            }
        }
    }
}
