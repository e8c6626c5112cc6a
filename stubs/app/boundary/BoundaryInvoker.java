// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: wraps an invocation handler as a boundary interface.
package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInvoker {
    private BoundaryInvoker() {
    }

    public static <T> T create(Class<T> boundaryInterface, InvocationHandler handler) {
        return boundaryInterface.cast(Proxy.newProxyInstance(
                boundaryInterface.getClassLoader(), new Class<?>[] {boundaryInterface}, handler));
    }
}
