/*
 * Tests mod start-up through TestMod.load. One test checks that the blueprint item and both menu
 * types exist afterwards and that a missing config file is written with defaults. The other checks
 * that edited values reach new energy buffers and the whitelist, and that an unparseable file
 * falls back to defaults.
 */
package online.cyvaria.dimensionalquarry;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import online.cyvaria.dimensionalquarry.config.QuarryConfigManager;
import online.cyvaria.dimensionalquarry.energy.QuarryEnergyStorage;
import online.cyvaria.dimensionalquarry.item.DimensionBlueprintItem;
import online.cyvaria.dimensionalquarry.registry.ModItems;
import online.cyvaria.dimensionalquarry.registry.ModMenus;

class DimensionalQuarryTest {

    @Test
    void loadingRegistersItemAndMenusAndWritesDefaultConfig() throws Exception {
        TestMod.load(null);

        assertInstanceOf(DimensionBlueprintItem.class, ModItems.DIMENSION_BLUEPRINT.get());
        assertTrue(ModMenus.DIMENSIONAL_QUARRY.isPresent());
        assertTrue(ModMenus.DIMENSIONAL_CHUNK_QUARRY.isPresent());
        String written = Files.readString(TestMod.CONFIG_FILE);
        // Pretty printing puts a space after each colon, so these substrings match only that
        // layout; 100000 is the default capacity.
        assertTrue(written.contains("\"standardEnergyCapacity\": 100000"), written);
        assertTrue(written.contains("\"dimensionWhitelist\": []"), written);
    }

    @Test
    void editedConfigReachesTheCodeAndAFileThatIsNotJsonKeepsTheDefaults() {
        TestMod.load("""
                {"standardEnergyCapacity": 500000, "standardMaxReceive": 2000,
                 "dimensionWhitelist": ["minecraft:the_end"]}""");
        // Built after loading, so it takes its capacity and receive rate from the config just
        // read.
        QuarryEnergyStorage storage = new QuarryEnergyStorage();
        assertEquals(500000, storage.getMaxEnergyStored());
        assertEquals(2000, storage.getMaxReceive());
        assertFalse(QuarryConfigManager.get().isDimensionWhitelisted("minecraft:overworld"));

        // Each load starts from fresh defaults, so the whitelist from the previous file does not
        // linger after the parse fails.
        TestMod.load("not json {");
        storage = new QuarryEnergyStorage();
        assertEquals(QuarryEnergyStorage.DEFAULT_CAPACITY, storage.getMaxEnergyStored());
        assertEquals(QuarryEnergyStorage.DEFAULT_MAX_RECEIVE, storage.getMaxReceive());
        assertTrue(QuarryConfigManager.get().isDimensionWhitelisted("minecraft:overworld"));
    }
}
