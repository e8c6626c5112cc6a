// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Schema).
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Schema extends GeneratedMessageLite {

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Schema() : null;
    }
}
