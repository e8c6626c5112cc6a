// Stand-in for androidx.work.Data: a worker's key/value input.
package work;

import java.util.HashMap;
import java.util.Map;

public final class WorkInputData {
    /** Data.MAX_DATA_BYTES */
    private static final int MAX_DATA_BYTES = 10 * 1024;
    private final Map<String, Object> values;

    public WorkInputData(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** Throws when the data is larger than WorkManager accepts. */
    public static void validate(WorkInputData data) {
        // This counts the characters of each key and of its value's String.valueOf, not the
        // serialized bytes that androidx.work.Data measures.
        int size = 0;
        for (Map.Entry<String, Object> entry : data.values.entrySet()) {
            size += entry.getKey().length() + String.valueOf(entry.getValue()).length();
        }
        if (size > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
    }
}
