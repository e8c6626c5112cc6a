// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Defaults): the map values' default.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Defaults extends GeneratedMessageLite {
    private static final Defaults DEFAULT_INSTANCE = new Defaults();

    public static Defaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Defaults() : null;
    }
}
