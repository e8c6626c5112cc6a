/*
 * Builder for Container messages: each setter calls copyOnWrite first, then hands its value to a
 * static Container helper.
 */
package app.proto;

public final class ContainerBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements
        com.google.protobuf.MessageLiteOrBuilder {
    public ContainerBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }


    public final void setSchema(Schema value) {
        copyOnWrite();
        Container.writeSchema((Container) instance, value);
    }


    public final void setItems(Field value) {
        copyOnWrite();
        // Passes one Field per call to Container.addItem on the copied instance.
        Container.addItem((Container) instance, value);
    }
}
