// Stand-in for androidx.core's FontsContractCompat.FontInfo (weight and style of one font).
package app.fonts;

public class FontInfo {
    public int weight = 400;
    public boolean italic;
}
