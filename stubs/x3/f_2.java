// Stand-in for PRDownloader's NoOpsDbHelper (obfuscated name, R8 merged class with a kind): keeps no download records.
package x3;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
