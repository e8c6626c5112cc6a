// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Child).
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Child extends GeneratedMessageLite {

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Child() : null;
    }
}
