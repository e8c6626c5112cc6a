// Stand-in for Google Play services' Tasks (obfuscated name): already finished tasks; also Play Billing's log-reason mapping (h0).
package com.google.android.gms.internal.play_billing;

import tasks.Task;
import tasks.TaskSource;

public final class i3_2 {
    /** Tasks.forException */
    public static Task y(Exception e) {
        TaskSource source = new TaskSource();
        source.setException(e);
        return source.task;
    }

    /** Play Billing: maps a buy-intent LOG_REASON to a log event code; 1 means unknown. */
    public static int h0(Integer logReason) {
        return logReason == null || logReason <= 0 ? 1 : logReason;
    }

    /** Tasks.forResult */
    public static Task z(Object result) {
        TaskSource source = new TaskSource();
        source.setResult(result);
        return source.task;
    }
}
