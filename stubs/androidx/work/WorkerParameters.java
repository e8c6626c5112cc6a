// Stand-in for androidx.work.WorkerParameters: the worker's input data.
package androidx.work;

import work.WorkInputData;

public final class WorkerParameters {
    final WorkInputData input;

    public WorkerParameters(WorkInputData input) {
        this.input = input;
    }
}
