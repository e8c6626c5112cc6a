// Stand-in for androidx.work's WorkRequest.Builder (obfuscated name).
package android.support.v4.media.session;

import spec.SupportedFeatures;

public abstract class u_2 {
    /** the work spec */
    public final Object c;

    protected u_2(Class<?> workerClass) {
        SupportedFeatures spec = new SupportedFeatures();
        spec.workerClass = workerClass;
        this.c = spec;
    }

    /** build */
    public abstract Object a();
}
