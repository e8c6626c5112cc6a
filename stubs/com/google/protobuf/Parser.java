// Stand-in for protobuf-lite's Parser of one message type.
package com.google.protobuf;

public interface Parser<T> {
    T getDefaultInstance();
}
