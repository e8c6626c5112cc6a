// Stand-in for the Mobile Ads SDK's background query-info task.
package querytask;

import android.content.Context;

import adrequest.AdLoadRequest;
import adrequest.AdSlotType;
import com.google.android.gms.internal.ads.nr;
import query.QueryResultCallback;

public final class BackgroundQuery implements Runnable {
    private final Context context;
    private final AdLoadRequest request;
    private final QueryResultCallback callback;

    public BackgroundQuery(Context context, AdLoadRequest request, QueryResultCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new nr(context, AdSlotType.BANNER, request == null ? null : request.details, null, 0).q(callback);
    }
}
