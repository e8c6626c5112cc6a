// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Metadata): a key, a timestamp and labels.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Metadata extends GeneratedMessageLite {
    public String key = "";
    public com.google.protobuf.n2_2 timestamp;
    public final java.util.Map<String, Object> labels = new java.util.LinkedHashMap<>();

    public static void writeKey(Metadata message, String value) {
        if (value == null) throw new NullPointerException();
        message.key = value;
    }

    public static void writeTimestamp(Metadata message, com.google.protobuf.n2_2 value) {
        if (value == null) throw new NullPointerException();
        message.timestamp = value;
    }

    public static java.util.Map<String, Object> mutableLabels(Metadata message) {
        return message.labels;
    }

    /**
     * Only NEW_MUTABLE_INSTANCE gets an answer; generated messages also return their default
     * instance and parser, which are null here.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Metadata() : null;
    }
}
