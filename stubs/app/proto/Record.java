// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Record): a label with attributes, extras and a child.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Record extends GeneratedMessageLite {
    public String label = "";
    public Payload attributes;
    public Extra extras;
    public Child child;

    public static void writeLabel(Record message, String value) {
        if (value == null) throw new NullPointerException();
        message.label = value;
    }

    /**
     * Null is stored as given, where generated setters for message fields reject null.
     */
    public static void writeAttributes(Record message, Payload value) {
        message.attributes = value;
    }

    public static void writeExtras(Record message, Extra value) {
        message.extras = value;
    }

    public static void writeChild(Record message, Child value) {
        message.child = value;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Record() : null;
    }
}
