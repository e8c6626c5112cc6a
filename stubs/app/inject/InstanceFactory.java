// Stand-in for Dagger's Factory as used by Google datatransport: supplies one instance.
package app.inject;

public interface InstanceFactory {
    Object get();
}
