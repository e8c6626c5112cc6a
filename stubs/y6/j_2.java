// Stand-in for Google Play services' ResolvableApiException (obfuscated name): a failure whose status carries a resolution.
package y6;

import com.google.android.gms.common.api.Status;

import errors.StatusException;

public final class j_2 extends StatusException {
    public j_2(Status status) {
        super(status);
    }
}
