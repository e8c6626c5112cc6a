// Stand-in for Google datatransport's cursor readers (R8 merged lambdas; kind 4 reads the dropped-event counts).
package handlers;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.events.store.LocalEventStore;
import app.events.store.StoreFunction;
import builders.MetricsBuilder;
import logging.DropReason;
import metrics.DroppedEventCount;

public final class CursorCallback implements StoreFunction {
    private final LocalEventStore store;
    private final Map counts;
    private final Object builder;
    private final int kind;

    public CursorCallback(LocalEventStore store, Map counts, Object builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            int reason = cursor.getInt(1);
            DropReason[] reasons = DropReason.values();
            DropReason dropReason = reason >= 0 && reason < reasons.length ? reasons[reason] : DropReason.REASON_UNKNOWN;
            List list = (List) counts.get(source);
            if (list == null) {
                list = new ArrayList();
                counts.put(source, list);
            }
            list.add(new DroppedEventCount(cursor.getLong(2), source, dropReason));
        }
        MetricsBuilder metrics = (MetricsBuilder) builder;
        metrics.windowEndMs = store.clock.now();
        return metrics.build(counts);
    }
}
