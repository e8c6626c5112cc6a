/*
 * Builder for Record messages with setters for label, attributes, extras and child, each passed to
 * the matching Record writer.
 */
package app.proto;

public final class RecordBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {
    public RecordBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }


    public final void setLabel(String value) {
        // copyOnWrite must come before the write, or a Record already returned by build would be
        // changed.
        copyOnWrite();
        Record.writeLabel((Record) instance, value);
    }


    public final void setAttributes(Payload value) {
        copyOnWrite();
        Record.writeAttributes((Record) instance, value);
    }


    public final void setExtras(Extra value) {
        copyOnWrite();
        Record.writeExtras((Record) instance, value);
    }


    public final void setChild(Child value) {
        copyOnWrite();
        Record.writeChild((Record) instance, value);
    }
}
