// Stand-in for androidx.collection.ArrayMap: a map sized for its expected entries.
package app.collection;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
