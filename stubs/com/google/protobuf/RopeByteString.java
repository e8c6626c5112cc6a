// Stand-in for protobuf-lite's RopeByteString: the concatenation of two ByteStrings.
package com.google.protobuf;

public final class RopeByteString extends ByteString {
    /** minLengthByDepth[d]: the shortest length of a balanced rope of depth d (Fibonacci numbers). */
    public static final int[] minLengthByDepth;

    static {
        java.util.List<Integer> lengths = new java.util.ArrayList<>();
        long a = 1, b = 1;
        while (b <= Integer.MAX_VALUE) {
            lengths.add((int) b);
            long next = a + b;
            a = b;
            b = next;
        }
        minLengthByDepth = new int[lengths.size() + 1];
        for (int i = 0; i < lengths.size(); i++) minLengthByDepth[i] = lengths.get(i);
        minLengthByDepth[lengths.size()] = Integer.MAX_VALUE;
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    public final int treeDepth;

    /**
     * Public here and joins any two strings as given; the library's constructor is private and
     * concatenate rebalances deep ropes.
     */
    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(ByteString s) {
        return s instanceof RopeByteString ? ((RopeByteString) s).treeDepth : 0;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }

    @Override
    public byte byteAt(int index) {
        int leftLength = left.size();
        return index < leftLength ? left.byteAt(index) : right.byteAt(index - leftLength);
    }
}
