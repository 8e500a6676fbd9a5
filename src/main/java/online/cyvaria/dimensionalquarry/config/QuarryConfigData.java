/*
 * Gson fills this data object from the config JSON, and the two checks test a dimension id against
 * its lists. Gson runs the implicit no-argument constructor, so every field starts from its
 * initialiser before present keys overwrite it.
 */
package online.cyvaria.dimensionalquarry.config;

import java.util.ArrayList;
import java.util.List;

import online.cyvaria.dimensionalquarry.energy.QuarryEnergyStorage;

/**
 * 配置数据 - config/dimensionalquarry.json 的内容，缺少的键保留默认值
 */
public class QuarryConfigData {

    // 新建能量缓冲的容量与每次接收上限
    public long standardEnergyCapacity = QuarryEnergyStorage.DEFAULT_CAPACITY;
    public long standardMaxReceive = QuarryEnergyStorage.DEFAULT_MAX_RECEIVE;

    // 维度 id，例如 "minecraft:the_nether"
    public List<String> dimensionBlacklist = new ArrayList<>();
    public List<String> dimensionWhitelist = new ArrayList<>();

    /**
     * Exact string match, so the id must carry its namespace.
     */
    public boolean isDimensionBlacklisted(String dimension) {
        return dimensionBlacklist.contains(dimension);
    }

    /**
     * An empty whitelist allows every dimension.
     */
    public boolean isDimensionWhitelisted(String dimension) {
        // Independent of the blacklist. With whitelist ["minecraft:the_end"],
        // "minecraft:overworld" gives false, and a blacklisted id can still pass here.
        return dimensionWhitelist.isEmpty() || dimensionWhitelist.contains(dimension);
    }
}
