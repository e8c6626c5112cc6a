// Stand-in for an R8-merged Glide class (obfuscated name): kind 19 holds the screen's DisplayMetrics for the
// memory size calculator; it also stands as the model cache that owns a TypedEntryHelper.
package g;

public final class a_2 {
    public final int kind;
    public final Object value;

    public a_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
