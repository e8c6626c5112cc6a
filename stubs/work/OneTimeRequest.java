// Stand-in for androidx.work.OneTimeWorkRequest: its spec and, once run, the worker's result.
package work;

import androidx.work.Worker;

import java.util.UUID;

import spec.SupportedFeatures;

public final class OneTimeRequest {
    public final UUID id = UUID.randomUUID();
    public final SupportedFeatures spec;
    public volatile Worker.Result result;

    OneTimeRequest(SupportedFeatures spec) {
        this.spec = spec;
    }
}
