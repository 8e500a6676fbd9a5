/*
 * Test helper that plays the loader. It puts the wanted config file in place, constructs the mod
 * entry point and fires registration; it also builds a Level for a dimension id.
 */
package online.cyvaria.dimensionalquarry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Loads the mod as the loader does, with the config file given (null: none, so the defaults are written).
 */
public final class TestMod {
    /**
     * The same relative path QuarryConfigManager reads, resolved against the working directory.
     */
    public static final Path CONFIG_FILE = Path.of("config", "dimensionalquarry.json");

    public static void load(String configJson) {
        try {
            // Deleted first, so a null argument really leaves no file and the mod writes its
            // defaults.
            Files.deleteIfExists(CONFIG_FILE);
            if (configJson != null) {
                Files.createDirectories(CONFIG_FILE.getParent());
                Files.writeString(CONFIG_FILE, configJson);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new DimensionalQuarry(context);
        // Must follow construction, because only then are the item and menu registers attached to
        // the bus that registration fills.
        context.fireRegistration();
    }

    public static Level level(String dimension, boolean clientSide) {
        return new Level(ResourceKey.create(Registries.DIMENSION, Identifier.parse(dimension)), clientSide);
    }
}
