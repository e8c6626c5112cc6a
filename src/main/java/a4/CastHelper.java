package a4;

/**
 * The cast the shrinker left where MediaPlayerService reads its media session's listeners: a
 * listener taken from the list must be there.
 */
public final class CastHelper {
    private CastHelper() {
    }

    public static void checkCast(Object value) {
        if (value == null) {
            throw new NullPointerException("listener");
        }
    }
}
