// Stand-in for Glide's TranscoderRegistry.Entry: one registered transcoder, from one class to another.
package app.typeresolve;

public final class TransformEntry {
    public final Class fromClass;
    public final Class toClass;

    public TransformEntry(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
