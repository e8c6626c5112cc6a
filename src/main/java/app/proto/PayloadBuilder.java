/*
 * Builder for Payload messages; its one mutator calls copyOnWrite, then passes one Field per call
 * to Payload.addField.
 */
package app.proto;

public final class PayloadBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {
    public PayloadBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }


    public final void setPayload(Field value) {
        copyOnWrite();
        Payload.addField((Payload) instance, value);
    }
}
