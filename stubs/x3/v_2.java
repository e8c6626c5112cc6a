// Stand-in for Glide's ModelCache.ModelKey (obfuscated name): released keys wait in the shared queue d for reuse.
package x3;

import java.util.ArrayDeque;

public final class v_2 {
    public static final ArrayDeque d = new ArrayDeque();
}
