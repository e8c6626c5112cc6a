// Stand-in for Google datatransport's clocks (obfuscated, R8-merged name): kind 0 is wall time, kind 1 uptime.
package w5;

import android.os.SystemClock;

import time.TimeSource;

public final class c_2 implements TimeSource {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public long now() {
        return kind == 1 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
