// Stand-in for Glide's ByteArrayLoader.Converter.
package app.loader;

public interface ByteArrayConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
