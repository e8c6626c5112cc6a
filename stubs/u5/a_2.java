// Stand-in for Google datatransport's EventStoreConfig (obfuscated name): f is the default configuration.
package u5;

public final class a_2 {
    public static final a_2 f = new a_2();
}
