// Stand-in for Google Play services' DynamiteModule.VersionPolicy.SelectionResult (a local, b remote, c choice).
package h7;

public final class c_2 {
    public int a;
    public int b;
    public int c;
}
