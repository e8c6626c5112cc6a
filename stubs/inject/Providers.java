// Stand-in for Dagger's DoubleCheck.provider: a provider that creates its value once.
package inject;

import javax.inject.Provider;

import playcore.LazyProvider;

public final class Providers {
    public static Provider cached(Provider delegate) {
        if (delegate instanceof LazyProvider) return delegate;
        return new LazyProvider(delegate::get);
    }
}
