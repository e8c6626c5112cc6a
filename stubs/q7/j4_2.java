// Stand-in for Google Analytics for Firebase's consent manager (obfuscated name): keeps the consent from a bundle.
package q7;

import android.os.Bundle;

public final class j4_2 {
    public final Object G;
    public Bundle consent;
    public long consentTimestamp;

    public j4_2(p3_2 host) {
        this.G = host;
    }

    /** setConsent(bundle, source, timestamp) */
    public void E(Bundle bundle, int source, long timestamp) {
        consent = new Bundle(bundle);
        consentTimestamp = timestamp;
    }
}
