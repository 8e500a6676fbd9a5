/*
 * Keeps a long energy buffer bounded by a capacity, with separate per-call limits for receiving
 * and extracting, and saves or loads all four values either as a CompoundTag or through
 * ValueOutput/ValueInput. receiveEnergy and extractEnergy cap each transfer by their rate limit
 * and by free room or stored energy, and change nothing when simulate is true. consumeEnergy is a
 * separate all-or-nothing drain that ignores the extract limit.
 */
package online.cyvaria.dimensionalquarry.energy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import online.cyvaria.dimensionalquarry.config.QuarryConfigManager;

/**
 * 内部能量存储 - 管理缓冲能量，支持序列化
 */
public class QuarryEnergyStorage {

    public static final long DEFAULT_CAPACITY = 100000;
    public static final long DEFAULT_MAX_RECEIVE = 10000;

    private long energy;
    private long capacity;
    private long maxReceive;
    private long maxExtract;

    // 默认不允许抽取能量（maxExtract 为 0）
    public QuarryEnergyStorage() {
        // Capacity and receive rate come from the config at construction time; the extract rate of
        // 0 makes canExtract false, so extractEnergy returns 0 until setMaxExtract raises it.
        this(QuarryConfigManager.get().standardEnergyCapacity,
             QuarryConfigManager.get().standardMaxReceive,
             0L);
    }

    public QuarryEnergyStorage(long capacity, long maxReceive, long maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
        this.energy = 0L;
    }

    public long receiveEnergy(long maxReceive, boolean simulate) {
        if (!canReceive() || maxReceive <= 0) return 0L;
        // Takes the smallest of free room, own rate and offer: with capacity 100000, 95000 stored,
        // rate 10000 and an offer of 8000, 5000 is accepted.
        long energyReceived = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += energyReceived;
        return energyReceived;
    }

    public long extractEnergy(long maxExtract, boolean simulate) {
        if (!canExtract() || maxExtract <= 0) return 0L;
        long energyExtracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate) energy -= energyExtracted;
        return energyExtracted;
    }

    /**
     * Takes the whole amount or nothing, without checking canExtract or maxExtract, so it still
     * drains the default storage whose extract rate is 0.
     */
    public boolean consumeEnergy(long amount) {
        if (energy >= amount) {
            energy -= amount;
            return true;
        }
        return false;
    }

    public long getEnergyStored() { return energy; }
    public void setEnergyStored(long energy) { this.energy = Math.clamp(energy, 0, capacity); }
    public long getMaxEnergyStored() { return capacity; }

    /**
     * A negative capacity becomes 0, and stored energy is cut down to the new capacity so the
     * buffer never reports more than it can hold.
     */
    public void setCapacity(long capacity) {
        this.capacity = Math.max(0, capacity);
        if (energy > this.capacity) energy = this.capacity;
    }

    public long getMaxReceive() { return maxReceive; }
    public void setMaxReceive(long maxReceive) { this.maxReceive = Math.max(0, maxReceive); }
    public long getMaxExtract() { return maxExtract; }
    public void setMaxExtract(long maxExtract) { this.maxExtract = Math.max(0, maxExtract); }
    public boolean canExtract() { return maxExtract > 0; }
    public boolean canReceive() { return maxReceive > 0; }

    public CompoundTag save(CompoundTag tag) {
        tag.putLong("Energy", energy);
        tag.putLong("Capacity", capacity);
        tag.putLong("MaxReceive", maxReceive);
        tag.putLong("MaxExtract", maxExtract);
        return tag;
    }

    public void save(ValueOutput output) {
        output.putLong("Energy", energy);
        output.putLong("Capacity", capacity);
        output.putLong("MaxReceive", maxReceive);
        output.putLong("MaxExtract", maxExtract);
    }

    /**
     * A missing key leaves that field at its current value, so defaults set by the constructor
     * survive a tag that lacks them.
     */
    public void load(CompoundTag tag) {
        energy = tag.getLongOr("Energy", energy);
        capacity = tag.getLongOr("Capacity", capacity);
        maxReceive = tag.getLongOr("MaxReceive", maxReceive);
        maxExtract = tag.getLongOr("MaxExtract", maxExtract);
    }

    public void load(ValueInput input) {
        energy = input.getLongOr("Energy", energy);
        capacity = input.getLongOr("Capacity", capacity);
        maxReceive = input.getLongOr("MaxReceive", maxReceive);
        maxExtract = input.getLongOr("MaxExtract", maxExtract);
    }
}
