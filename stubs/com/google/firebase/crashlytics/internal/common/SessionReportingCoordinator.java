// Stand-in for Crashlytics' SessionReportingCoordinator: the report-sent continuation.
package com.google.firebase.crashlytics.internal.common;

import tasks.Task;

public final class SessionReportingCoordinator {
    /** Whether the report was sent. */
    public static Object a(SessionReportingCoordinator coordinator, Task sendTask) {
        return sendTask.isSuccessful();
    }
}
