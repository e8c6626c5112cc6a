/*
 * Builder for Metadata messages: each method calls copyOnWrite, then writes the key, timestamp or
 * labels through Metadata's static helpers.
 */
package app.proto;

public final class MetadataBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {
    public MetadataBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }


    public final void setKey(String value) {
        copyOnWrite();
        Metadata.writeKey((Metadata) instance, value);
    }


    public final void setTimestamp(com.google.protobuf.n2_2 value) {
        copyOnWrite();
        Metadata.writeTimestamp((Metadata) instance, value);
    }


    public final void putAllLabels(java.util.Map value) {
        copyOnWrite();
        // Adds the given entries to the existing labels map rather than clearing it first.
        Metadata.mutableLabels((Metadata) instance).putAll(value);
    }
}
