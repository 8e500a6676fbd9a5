// Stand-in for the Forge loader's class, written from this project's calls; not Forge's code.

package net.minecraftforge.eventbus.api;

/**
 * The mod event bus. The only event here is registration, which the loader fires once.
 */
public interface IEventBus {
    void addListener(Runnable registration);
}
