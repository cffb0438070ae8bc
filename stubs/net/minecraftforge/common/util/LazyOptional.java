/*
 * orElse calls the supplier every time, while Forge's caches the first result.
 */
package net.minecraftforge.common.util;

import java.util.function.Supplier;

/** Stand-in for Forge's LazyOptional: a capability that may be absent. */
public class LazyOptional<T> {

    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    public T orElse(T other) {
        return supplier == null ? other : supplier.get();
    }
}
