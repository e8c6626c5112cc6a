// Stand-in for Google Analytics for Firebase's feature flag names.
package measurement;

public final class FlagKeys {
    public static final String CLEAR_ON_TIMEOUT = "session_clear_on_timeout";
    public static final String APP_IN_BACKGROUND = "session_app_in_background";
    public static final String FIRST_OPEN_REFERRER = "session_first_open_referrer";
}
