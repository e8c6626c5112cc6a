// Stand-in for the Mobile Ads SDK's token callback.
package app.tokens;

public interface TokenHandler {
    boolean onTokenReady(String token);
}
