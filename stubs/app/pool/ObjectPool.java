// Stand-in for an R8-merged library class (obfuscated name): kind 29 is the plain lock object of a lifecycle ViewModel.
package app.pool;

public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
