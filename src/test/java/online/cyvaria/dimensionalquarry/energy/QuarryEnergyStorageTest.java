/*
 * Unit tests for the energy buffer. They cover a save and load round trip through both a tag and
 * value callbacks, and receive limits with simulation. They also cover extraction gated by its
 * rate, all-or-nothing consumption, clamping, and partial loads.
 */
package online.cyvaria.dimensionalquarry.energy;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

import online.cyvaria.dimensionalquarry.TestMod;

class QuarryEnergyStorageTest {

    @Test
    void receiveConsumeThenSaveAndLoadRoundTrip() {
        // Default config, so the no-argument constructor gets capacity 100000.
        TestMod.load(null);
        QuarryEnergyStorage storage = new QuarryEnergyStorage();
        assertEquals(8000, storage.receiveEnergy(8000, false));
        assertTrue(storage.consumeEnergy(3000));
        assertEquals(5000, storage.getEnergyStored());

        // Capacity 1 here, so reading 100000 back proves that load restored the capacity.
        QuarryEnergyStorage fromTag = new QuarryEnergyStorage(1, 1, 1);
        fromTag.load(storage.save(new CompoundTag()));
        // The game hands in its own ValueOutput and ValueInput; a tag plays them here.
        CompoundTag values = new CompoundTag();
        // The method references act as sinks and sources: save writes (key, long) pairs, and load
        // asks for (key, fallback).
        storage.save(values::putLong);
        QuarryEnergyStorage fromValues = new QuarryEnergyStorage(1, 1, 1);
        fromValues.load(values::getLongOr);

        for (QuarryEnergyStorage loaded : new QuarryEnergyStorage[] {fromTag, fromValues}) {
            assertEquals(5000, loaded.getEnergyStored());
            assertEquals(100000, loaded.getMaxEnergyStored());
        }
    }

    @Test
    void receiveIsLimitedByFreeSpaceRateAndRequestAndSimulateChangesNothing() {
        QuarryEnergyStorage storage = new QuarryEnergyStorage(100000, 10000, 0);
        // Into an empty buffer, the rate of 10000 caps the 20000 asked for.
        assertEquals(10000, storage.receiveEnergy(20000, false));
        storage.setEnergyStored(95000);
        // At 95000 of 100000, only 5000 fits, less than both the 8000 requested and the 10000
        // rate; simulating reports it without storing.
        assertEquals(5000, storage.receiveEnergy(8000, true));
        assertEquals(95000, storage.getEnergyStored());
        assertEquals(5000, storage.receiveEnergy(8000, false));
        assertEquals(100000, storage.getEnergyStored());
        // A full buffer accepts nothing.
        assertEquals(0, storage.receiveEnergy(8000, false));
    }

    @Test
    void extractIsOffWhileMaxExtractIsZeroAndConsumeIsAllOrNothing() {
        QuarryEnergyStorage storage = new QuarryEnergyStorage(1000, 1000, 0);
        storage.setEnergyStored(500);
        // With maxExtract 0, extraction returns 0 even though 500 is stored.
        assertEquals(0, storage.extractEnergy(100, false));
        storage.setMaxExtract(50);
        assertEquals(50, storage.extractEnergy(100, false));
        // 451 exceeds the 450 left after extracting 50, so nothing is taken.
        assertFalse(storage.consumeEnergy(451));
        assertEquals(450, storage.getEnergyStored());
        assertTrue(storage.consumeEnergy(450));
        assertEquals(0, storage.getEnergyStored());
    }

    @Test
    void setEnergyClampsShrinkingCapacityCutsEnergyAndLoadKeepsMissingKeys() {
        QuarryEnergyStorage storage = new QuarryEnergyStorage(1000, 100, 0);
        storage.setEnergyStored(-5);
        assertEquals(0, storage.getEnergyStored());
        storage.setEnergyStored(5000);
        assertEquals(1000, storage.getEnergyStored());
        storage.setCapacity(400);
        // Shrinking capacity to 400 cuts the stored 1000 down to 400.
        assertEquals(400, storage.getEnergyStored());

        CompoundTag onlyEnergy = new CompoundTag();
        onlyEnergy.putLong("Energy", 7);
        // The tag holds only Energy, so capacity 400 and receive rate 100 keep their current
        // values.
        storage.load(onlyEnergy);
        assertEquals(7, storage.getEnergyStored());
        assertEquals(400, storage.getMaxEnergyStored());
        assertEquals(100, storage.getMaxReceive());
    }
}
