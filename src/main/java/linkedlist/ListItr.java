/*
 * Steps through a DoublyLinkedList in both directions with a cursor node, next, and its index, the
 * position the next call to next() returns. next() and previous() move the cursor and record the
 * node they passed in lastReturned; remove and set act on that node, and lastReturned is reset to
 * the header to mark that none may be acted on. Changes go through the list's linkBefore and
 * unlink, so size and modCount follow them.
 */
package linkedlist;

import com.google.android.gms.internal.ads.af1;

import app.prayer.ui.Node;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr implements ListIterator {

    public final DoublyLinkedList list;
    public int index;
    public Node lastReturned;
    public Node next;

    /**
     * Constructs a new ListItr.
     *
     * @param list  list to iterate
     * @param index index of first element to be returned from - next() call
     */
    public ListItr(final DoublyLinkedList list, final int index) {
        this.list = list;
        this.lastReturned = this.list.header;
        if (index < 0 || index > this.list.size) {
            throw new IndexOutOfBoundsException(af1.l("Index: ", index, ", Size: ").append(this.list.size).toString());
        }
        // The cursor is found from the nearer end: with size 4, index 1 steps once forward from
        // the first node, while index 4 stays on the header, so hasNext is false.
        if (index < (this.list.size >> 1)) {
            this.next = (Node) this.list.header.next;
            for (this.index = 0; this.index < index; ++this.index) {
                this.next = (Node) this.next.next;
            }
        }
        else {
            this.next = this.list.header;
            for (this.index = this.list.size; this.index > index; --this.index) {
                this.next = (Node) this.next.previous;
            }
        }
    }

    @Override public void add(final Object obj) {
        this.lastReturned = this.list.header;
        this.list.linkBefore(obj, this.next);
        ++this.index;
    }

    @Override public boolean hasNext() {
        return this.index != this.list.size;
    }

    @Override public boolean hasPrevious() {
        return this.index != 0;
    }

    @Override public Object next() {
        if (this.index == this.list.size) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.next;
        this.next = (Node) this.next.next;
        ++this.index;
        return this.lastReturned.element;
    }

    @Override public int nextIndex() {
        return this.index;
    }

    @Override public Object previous() {
        if (this.index == 0) {
            throw new NoSuchElementException();
        }
        // Moving back sets next and lastReturned to the same node, which is how remove later tells
        // a backward step from a forward one.
        this.lastReturned = this.next = (Node) this.next.previous;
        --this.index;
        return this.lastReturned.element;
    }

    @Override public int previousIndex() {
        return this.index - 1;
    }

    @Override public void remove() {
        final Node node = (Node) this.lastReturned.next;
        try {
            this.list.unlink(this.lastReturned);
        }
        catch (NoSuchElementException e) {
            throw new IllegalStateException();
        }
        // After previous() the removed node was the cursor, so the cursor moves to its successor,
        // read before unlinking; after next() it lay behind the cursor, so index drops by one.
        if (this.next == this.lastReturned) {
            this.next = node;
        }
        else {
            --this.index;
        }
        this.lastReturned = this.list.header;
    }

    @Override public void set(final Object obj) {
        if (this.lastReturned == this.list.header) {
            throw new IllegalStateException();
        }
        this.lastReturned.element = obj;
    }
}
