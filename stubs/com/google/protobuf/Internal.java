// Stand-in for protobuf-lite's Internal: the repeated-field list type.
package com.google.protobuf;

import java.util.List;

public final class Internal {
    public interface ProtobufList<E> extends List<E> {
        boolean isModifiable();

        void makeImmutable();
    }
}
