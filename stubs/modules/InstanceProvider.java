// Stand-in for Dagger's InstanceFactory: provides the instance it was given.
package modules;

import javax.inject.Provider;

public final class InstanceProvider implements Provider<Object> {
    private final Object instance;

    public InstanceProvider(Object instance) {
        if (instance == null) throw new NullPointerException("instance cannot be null");
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
