// Stand-in for Google Play services' IObjectWrapper.
package app.dynamic;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
