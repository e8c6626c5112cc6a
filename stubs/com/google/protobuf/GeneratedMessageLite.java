// Stand-in for protobuf-lite's GeneratedMessageLite: default instances, the generated dynamicMethod hooks,
// repeated-field lists and builders that edit a mutable instance.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static GeneratedMessageLite defaultInstanceFor(Class<?> type) {
        return DEFAULTS.get(type);
    }

    protected static <E> Internal.ProtobufList<E> emptyProtobufList() {
        // A new modifiable list each call; the library shares one empty, already immutable list.
        return new ListImpl<>();
    }

    /** The message's field layout (info string and field names) as the generated code gives it. */
    protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        // Only packs the arguments in an array; the library builds a RawMessageInfo from them.
        return new Object[]{defaultInstance, info, objects};
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T getDefaultInstance() {
            return defaultInstance;
        }
    }

    public abstract static class Builder implements MessageLiteOrBuilder {
        protected final GeneratedMessageLite defaultInstance;
        protected GeneratedMessageLite instance;

        protected Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = newMutableInstance(defaultInstance);
        }

        /** Makes sure the instance being edited is a mutable one, not the shared default. */
        protected final void copyOnWrite() {
            // Copies only when editing the shared default; the library also copies after build(),
            // carrying the built message's fields over.
            if (instance == defaultInstance) instance = newMutableInstance(defaultInstance);
        }

        private static GeneratedMessageLite newMutableInstance(GeneratedMessageLite prototype) {
            return (GeneratedMessageLite) prototype.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }
    }

    private static final class ListImpl<E> extends ArrayList<E> implements Internal.ProtobufList<E> {
        private boolean modifiable = true;

        @Override
        public boolean isModifiable() {
            return modifiable;
        }

        @Override
        public void makeImmutable() {
            modifiable = false;
        }
    }
}
