package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileWatcher;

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
            CommentedFileConfig data = CommentedFileConfig.builder(file).preserveInsertionOrder().build();
            data.load();
            if (spec.correct(data)) {
                data.save();
            }
            spec.setConfig(data);
        };
        try {
            Files.createDirectories(CONFIG_DIR);
            load.run();
            FileWatcher.defaultInstance().addWatch(file, load);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
