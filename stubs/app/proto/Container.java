// Stand-in for a generated Firestore protobuf-lite message (obfuscated name Container): a schema and its items.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Container extends GeneratedMessageLite {
    public Schema schema;
    public final java.util.List<Field> items = new java.util.ArrayList<>();

    public static void writeSchema(Container message, Schema value) {
        if (value == null) throw new NullPointerException();
        message.schema = value;
    }

    public static void addItem(Container message, Field value) {
        if (value == null) throw new NullPointerException();
        message.items.add(value);
    }

    /**
     * Only NEW_MUTABLE_INSTANCE gets an answer; generated messages also return their default
     * instance, parser and message info, which are null here.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return method == MethodToInvoke.NEW_MUTABLE_INSTANCE ? new Container() : null;
    }
}
