// Stand-in for Google Play services' StatusExceptionMapper (obfuscated name): turns a failed Status into an exception.
package q5;

import com.google.android.gms.common.api.Status;

public interface b_2 {
    Exception getException(Status status);
}
