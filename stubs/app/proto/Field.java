// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Field).
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Field extends GeneratedMessageLite {

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Field() : null;
    }
}
