// Stand-in for an HTTP library's URL schemes (ordinal 0 HTTPS, 1 HTTP) with their name lookup.
package network;

public enum SchemeNames {
    HTTPS, HTTP;

    public static String nameOf(SchemeNames scheme) {
        return scheme.name();
    }
}
