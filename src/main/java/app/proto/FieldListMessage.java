package app.proto;

public final class FieldListMessage extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int FIELDS_FIELD_NUMBER = 2;
    private static final FieldListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldListMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldListMessage.class, DEFAULT_INSTANCE);
    }

    private com.google.protobuf.Internal.ProtobufList<Field> fields_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    public static FieldListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FieldListMessage> PARSER;

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object unused, Object unused2) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "fields_",
                        Field.class
                };
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b",
                        objects);
            }
            case NEW_MUTABLE_INSTANCE:
                return new FieldListMessage();
            case NEW_BUILDER:
                return new Slot(13);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<FieldListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
