// Stand-in for androidx.work.OneTimeWorkRequest.Builder.
package work;

import android.support.v4.media.session.u_2;

import spec.SupportedFeatures;

public final class OneTimeRequestBuilder extends u_2 {
    public OneTimeRequestBuilder(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public Object a() {
        return new OneTimeRequest((SupportedFeatures) c);
    }
}
