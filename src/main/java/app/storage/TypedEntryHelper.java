/*
 * Serves two sizing modes chosen by the constructor. Type 0 takes a given capacity and sizes each
 * value by its own b(). Type 1 has capacity 500 and counts every entry as 1, so it holds up to 500
 * entries. c, given a key and a value, hands a type-0 value to the listener in payload, and
 * returns a type-1 key object to the shared static deque v_2.d.
 */
package app.storage;

import java.util.ArrayDeque;

import k4.k_2;

import keys.Key;

import t3.e0_2;
import t3.q_2;

import x3.v_2;

public final class TypedEntryHelper extends k_2 {
    public final int type;
    public Object payload;

    /**
     * payload stays null after this constructor until assigned from outside, and c does nothing
     * for type 0 while it is null.
     */
    public TypedEntryHelper(long memoryCapacity) {
        super(memoryCapacity);
        this.type = 0;
    }

    public TypedEntryHelper(g.a_2 listener) {
        super(500L);
        this.type = 1;
        this.payload = listener;
    }

    @Override
    public final int b(Object obj) {
        switch (this.type) {
            case 0 -> {
                e0_2 resource = (e0_2) obj;
                // A null value counts as size 1, not 0.
                return resource == null ? 1 : resource.b();
            }
            default -> {
                return 1;
            }
        }
    }

    @Override
    public final void c(Object obj, Object obj2) {
        switch (this.type) {
            case 0 -> {
                Key key = (Key) obj;
                e0_2 resource = (e0_2) obj2;
                f_2 listener = (f_2) this.payload;
                if (listener != null && resource != null) {
                    ((q_2) listener).e.a(resource, true);
                }
            }
            default -> {
                v_2 entry = (v_2) obj;
                entry.getClass();
                ArrayDeque arrayDeque = v_2.d;
                // The lock serializes offers to the static deque with any other code that locks on
                // it.
                synchronized (arrayDeque) {
                    arrayDeque.offer(entry);
                }
            }
        }
    }
}
