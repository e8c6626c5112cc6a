// Stand-in for the library's collection helper: toList copies a collection, so callers may walk it while it changes.
package util;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
    public static ArrayList toList(Collection items) {
        return new ArrayList(items);
    }
}
