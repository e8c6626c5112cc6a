// Stand-in for protobuf's Timestamp (obfuscated name): seconds and nanos since the epoch.
package com.google.protobuf;

public final class n2_2 {
    public final long seconds;
    public final int nanos;

    public n2_2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
