// Stand-in for Google datatransport's WorkScheduler: no upload service runs here, so scheduled uploads are only recorded.
package scheduling;

import java.util.ArrayList;
import java.util.List;

import runtime.TransportContext;

public final class UploadScheduler {
    public final List<TransportContext> scheduled = new ArrayList<>();

    public synchronized void schedule(TransportContext context, int attempt, boolean force) {
        scheduled.add(context);
    }
}
