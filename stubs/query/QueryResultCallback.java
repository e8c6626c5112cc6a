// Stand-in for the Mobile Ads SDK QueryInfoGenerationCallback.
package query;

public abstract class QueryResultCallback {
    public void onSuccess(Object queryInfo) {
    }

    public void onFailure(String error) {
    }
}
