// Stand-in for Dagger's DoubleCheck as used by Play Core: creates its value once.
package playcore;

import java.util.function.Supplier;

import javax.inject.Provider;

public final class LazyProvider implements Provider<Object> {
    private final Supplier<Object> factory;
    private Object value;

    public LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (value == null) value = factory.get();
        return value;
    }
}
