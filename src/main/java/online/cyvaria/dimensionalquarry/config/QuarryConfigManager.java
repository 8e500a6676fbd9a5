package online.cyvaria.dimensionalquarry.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * 配置管理 - 从游戏目录下的 config/dimensionalquarry.json 读取配置
 */
public final class QuarryConfigManager {

    private static final Path CONFIG_FILE = Path.of("config", "dimensionalquarry.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final System.Logger LOGGER = System.getLogger(QuarryConfigManager.class.getName());

    private static QuarryConfigData config = new QuarryConfigData();

    private QuarryConfigManager() {}

    public static QuarryConfigData get() {
        return config;
    }

    /**
     * Reads the file again, so edits are seen. A missing file is written with the defaults; a file
     * that can't be read leaves the defaults in force.
     */
    public static void load() {
        config = new QuarryConfigData();
        try {
            if (Files.notExists(CONFIG_FILE)) {
                Files.createDirectories(CONFIG_FILE.getParent());
                Files.writeString(CONFIG_FILE, GSON.toJson(config));
            } else {
                QuarryConfigData loaded = GSON.fromJson(Files.readString(CONFIG_FILE), QuarryConfigData.class);
                if (loaded != null) config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            LOGGER.log(System.Logger.Level.WARNING, "Could not read " + CONFIG_FILE + ", using the defaults: " + e.getMessage());
        }
    }
}
