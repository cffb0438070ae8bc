package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in for Forge's ModLoadingContext and its loader: constructs a mod and opens the config files it registers. */
public class ModLoadingContext {

    /** The config folder, under the game's run folder. */
    public static final Path CONFIG_DIR = Path.of("run", "config");

    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    private String modId;

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    /** Constructs a {@code @Mod} class as Forge's loader does, with its mod id as the one being loaded. */
    public static <T> T load(Class<T> modClass) {
        CONTEXT.modId = modClass.getAnnotation(Mod.class).value();
        try {
            return modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + CONTEXT.modId, e);
        }
    }

    /** Opens {@code <modid>-<type>.toml}, writes what it lacks or holds wrongly, and reads it again whenever it changes. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = CONFIG_DIR.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        Runnable load = () -> {
            CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
            data.load();
            if (spec.correct(data)) {
                data.save();
            }
            spec.setConfig(data);
        };
        try {
            Files.createDirectories(CONFIG_DIR);
            load.run();
            WatchService watcher = FileSystems.getDefault().newWatchService();
            CONFIG_DIR.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
            Thread thread = new Thread(() -> watch(watcher, file.getFileName(), load), modId + " config watcher");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the file again whenever an editor writes it in place or saves a new copy over it. */
    private static void watch(WatchService watcher, Path name, Runnable load) {
        try {
            while (true) {
                WatchKey key = watcher.take();
                if (key.pollEvents().stream().anyMatch(event -> name.equals(event.context()))) {
                    try {
                        load.run();
                    } catch (ParsingException e) {
                        // The values read before stay until the file parses again.
                    }
                }
                key.reset();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
