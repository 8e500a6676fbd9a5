// Stand-in for the Forge loader's class, written from this project's calls; not Forge's code.

package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Empty until the loader fires registration; then the one instance that the supplier made.
 */
public final class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) { this.supplier = supplier; }

    void bind() { value = supplier.get(); }

    public boolean isPresent() { return value != null; }

    public T get() { return Objects.requireNonNull(value, "Registry object not present"); }
}
