// Stand-in for PRDownloader's ComponentHolder (obfuscated name): the downloader's settings.
package q4;

public final class a_2 {
    public static final a_2 f = new a_2();
    /** read timeout, ms */
    public int a = 20000;
    /** connect timeout, ms */
    public int b = 20000;
    /** user agent */
    public String c = "PRDownloader";
    /** HTTP client */
    public p4.a_2 d = new p4.a_2();
    /** database helper (none: downloads are not resumed across runs) */
    public x3.f_2 e;
}
