// Stand-in for protobuf-lite's ByteString: an immutable byte sequence (flat, or a rope of two).
package com.google.protobuf;

public abstract class ByteString {
    public abstract int size();

    /** Whether a rope is deep enough for its length; flat strings always are. */
    public abstract boolean isBalanced();

    public abstract byte byteAt(int index);

    public static ByteString copyFrom(byte[] bytes) {
        return new Literal(bytes.clone());
    }

    public byte[] toByteArray() {
        byte[] out = new byte[size()];
        for (int i = 0; i < out.length; i++) out[i] = byteAt(i);
        return out;
    }

    static final class Literal extends ByteString {
        private final byte[] bytes;

        Literal(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public boolean isBalanced() {
            return true;
        }

        @Override
        public byte byteAt(int index) {
            return bytes[index];
        }
    }
}
