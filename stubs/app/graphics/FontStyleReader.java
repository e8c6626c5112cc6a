// Stand-in for androidx.core's TypefaceCompat style extractor (reads a font's weight and slant).
package app.graphics;

public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
