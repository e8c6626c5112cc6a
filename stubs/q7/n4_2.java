// Stand-in for Google Analytics for Firebase's screen/activity state (obfuscated name).
package q7;

public final class n4_2 {
    public final String screenName;
    public final long id;

    public n4_2(String screenName, long id) {
        this.screenName = screenName;
        this.id = id;
    }
}
