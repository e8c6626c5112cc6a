// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Payload): a list of fields.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Payload extends GeneratedMessageLite {
    public final java.util.List<Field> fields = new java.util.ArrayList<>();

    public static void addField(Payload message, Field value) {
        if (value == null) throw new NullPointerException();
        message.fields.add(value);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Payload() : null;
    }
}
