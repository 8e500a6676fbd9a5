// Stand-in for the Forge loader's class, written from this project's calls; not Forge's code.

package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private final List<Runnable> registrationListeners = new ArrayList<>();

    public IEventBus getModEventBus() { return registrationListeners::add; }

    /**
     * The loader's registration phase, after the mod has been constructed.
     */
    public void fireRegistration() { registrationListeners.forEach(Runnable::run); }
}
