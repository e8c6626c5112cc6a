/*
 * Keeps a sequence of possibly null objects in a circular doubly linked chain of Node objects hung
 * off one sentinel header, so the header's next is the first node and its previous is the last.
 * Index-based operations find their node through nodeAt, which walks from whichever end is nearer.
 * Single insertions and removals funnel into linkBefore and unlink, which change size and modCount
 * together. ListItr walks the same chain through the public header and size fields and edits it
 * through those two methods. Serialization writes the count and elements instead of the transient
 * nodes, and rebuilds the nodes on read.
 */
package linkedlist;

import com.google.android.gms.internal.ads.af1;

import app.prayer.ui.Node;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractSequentialList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Extension of AbstractSequentialList allows null entries.
 * Doubly linked list with a sentinel header node.
 */
public final class DoublyLinkedList extends AbstractSequentialList implements List, Cloneable, Serializable {

    /**
     * Sentinel header element
     */
    public transient Node header;
    /**
     * Current size
     */
    public transient int  size;

    /**
     * Constructs an empty list.
     */
    public DoublyLinkedList() {
        // The header holds no element and starts linked to itself both ways, so an empty list is a
        // header whose next and previous are the header, and every walk stops when it comes back
        // to it.
        final Node node = new Node(null, null, null, 1, 0);
        this.header = node;
        this.size = 0;
        node.previous = node;
        node.next = node;
    }

    /**
     * Appends the specified element to the end of the list.
     *
     * @param obj element to be appended
     * @return <tt>true</tt>
     */
    @Override public boolean add(final Object obj) {
        // Inserting before the header places the element after the current last node, because the
        // header's previous is always the tail.
        linkBefore(obj, this.header);
        return true;
    }

    @Override public void add(final int index, final Object obj) {
        // An index equal to size means appending, so the header is used as successor, since nodeAt
        // accepts only 0 to size-1; any other out-of-range index is rejected by nodeAt.
        linkBefore(obj, index == this.size ? this.header : nodeAt(index));
    }

    @Override public boolean addAll(final int index, final Collection collection) {
        // Unlike nodeAt, an index equal to size is allowed here and means appending at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(af1.l("Index: ", index, ", Size: ").append(this.size).toString());
        }
        // The collection is copied to an array once, so its length is fixed before any link
        // changes.
        final Object[] newEntries = collection.toArray();
        final int numNew = newEntries.length;
        // An empty collection leaves the list and modCount untouched and reports no change.
        if (numNew == 0) {
            return false;
        }
        // modCount rises once for the whole batch rather than once per element.
        this.modCount++;
        Node successor;
        if (index == this.size) {
            successor = this.header;
        }
        else {
            successor = nodeAt(index);
        }
        // New nodes are chained forward from the successor's old predecessor, each passed
        // successor as next and the node before it as previous, and the previous node's next is
        // pointed at each in turn; inserting [x, y] at index 1 of [a, b] links a-x-y while b's
        // previous still points at a until the step after the loop.
        Node predecessor = (Node) successor.previous;
        for (final Object newEntry : newEntries) {
            final Node node = new Node(newEntry, successor, predecessor, 1, 0);
            predecessor.next = node;
            predecessor = node;
        }
        // Only now is the successor pointed back at the last inserted node, closing the chain;
        // size grows once by the number added.
        successor.previous = predecessor;
        this.size += numNew;
        return true;
    }

    @Override public boolean addAll(final Collection collection) {
        return addAll(this.size, collection);
    }

    /**
     * Removes all of the elements from this list.
     */
    @Override public void clear() {
        // Each node's links and element are cleared, so a detached node holds no references even
        // if something outside still points at it.
        Node node = (Node) this.header.next;
        while (node != this.header) {
            final Node next = (Node) node.next;
            node.previous = null; node.next = null; node.element = null;
            node = next;
        }
        // Pointing the header at itself restores the empty state that every loop's stop test
        // depends on.
        this.header.previous = this.header; this.header.next = this.header;
        this.size = 0;
        this.modCount++;
    }

    @Override public Object clone() {
        DoublyLinkedList copy;
        try {
            // super.clone copies fields shallowly, so the copy would still share this header; a
            // fresh header is built and the elements re-added one by one, leaving the element
            // objects themselves shared by both lists.
            copy = (DoublyLinkedList) super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
        final Node copyHeader = new Node(null, null, null, 1, 0);
        copy.header = copyHeader;
        copyHeader.previous = copyHeader;
        copyHeader.next = copyHeader;
        copy.size = 0;
        // size and modCount restart at zero because add increments both for each element copied.
        copy.modCount = 0;
        // The loop advances before testing, so the header is skipped and iteration ends on
        // returning to it.
        for (Node node = this.header;(node = (Node) node.next) != this.header;) {
            copy.add(node.element);
        }
        return copy;
    }

    @Override public boolean contains(final Object obj) {
        return indexOf(obj) != -1;
    }

    @Override public Object get(final int index) {
        final Node node = nodeAt(index);
        return node.element;
    }

    @Override public int indexOf(final Object obj) {
        int index = 0;
        Node node = this.header;
        // null is searched separately because equals cannot be called on null; null elements match
        // by ==.
        if (obj == null) {
            while ((node = (Node) node.next) != this.header) {
                if (node.element == null) {
                    return index;
                }
                index++;
            }
        }
        else {
            while ((node = (Node) node.next) != this.header) {
                if (obj.equals(node.element)) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    @Override public ListIterator listIterator(final int index) {
        return new ListItr(this, index);
    }

    @Override public int lastIndexOf(final Object obj) {
        // Counting starts at size and drops before each comparison, so the last node reports
        // size-1; in [a, b, a], searching a returns 2.
        int index = this.size;
        Node node = this.header;
        if (obj == null) {
            while ((node = (Node) node.previous) != this.header) {
                index--;
                if (node.element == null) {
                    return index;
                }
            }
        }
        else {
            while ((node = (Node) node.previous) != this.header) {
                index--;
                if (obj.equals(node.element)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the node at the specified position in this list.
     *
     * @param index index of the node to return.
     * @return node at the specified position in this list
     * @throws IndexOutOfBoundsException if the index is out of range (<tt>index
     *                                   &lt; 0 || index &gt;= size()</tt>).
     */
    public Node nodeAt(int index) {
        Node node;
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(af1.l("Index: ", index, ", Size: ").append(this.size).toString());
        }
        // size >> 1 is half the size rounded down, and the walk starts from the nearer end: with
        // size 5, index 1 takes two forward steps from the header and index 3 takes two backward
        // steps (i = 5, then 4).
        if (index < (this.size >> 1)) {
            node = this.header;
            // The loop runs index+1 times because the first step only leaves the header for
            // element 0.
            for (int i = 0; i <= index; i++) {
                node = (Node) node.next;
            }
        }
        else {
            node = this.header;
            // Walking back size-index steps from the header reaches the node at index, since the
            // header sits just after position size-1.
            for (int i = this.size; i > index; i--) {
                node = (Node) node.previous;
            }
        }
        return node;
    }

    @Override public Object remove(final int index) {
        return unlink(nodeAt(index));
    }

    /**
     * Only the first matching element is removed; the scan stops after the first unlink.
     */
    @Override public boolean remove(final Object obj) {
        Node node = this.header;
        if (obj == null) {
            while ((node = (Node) node.next) != this.header) {
                if (node.element == null) {
                    unlink(node);
                    return true;
                }
            }
        }
        else {
            while ((node = (Node) node.next) != this.header) {
                if (obj.equals(node.element)) {
                    unlink(node);
                    return true;
                }
            }
        }
        return false;
    }

    @Override public Object set(final int index, final Object obj) {
        final Node node = nodeAt(index);
        final Object result = node.element;
        // Replacing an element changes no links, so neither size nor modCount is touched.
        node.element = obj;
        return result;
    }

    /**
     * Returns the number of elements in this list.
     *
     * @return the number of elements in this list
     */
    @Override public int size() {
        return this.size;
    }

    @Override public Object[] toArray() {
        final Object[] result = new Object[this.size];
        int i = 0;
        for (Node node = (Node) this.header.next; node != this.header; node = (Node) node.next) {
            result[i++] = node.element;
        }
        return result;
    }

    @Override public Object[] toArray(Object[] result) {
        if (result.length < this.size) {
            // A too-small array is replaced by a new one of the same runtime component type and
            // exactly size long, so the caller must use the returned array.
            result = (Object[]) Array.newInstance(result.getClass().getComponentType(), this.size);
        }
        int i = 0;
        for (Node node = (Node) this.header.next;node != this.header; node = (Node) node.next) {
            result[i++] = node.element;
        }
        // When the array has spare room, the slot right after the last element is set to null as
        // an end mark; with length 5 and size 3, slot 3 becomes null and slot 4 keeps its old
        // value.
        if (result.length > this.size) {
            result[this.size] = null;
        }
        return result;
    }

    /**
     * Inserts element into the list before specified Node.
     *
     * @param obj associated with the Node being inserted
     * @param succ the node before which the new node is inserted
     * @return the Node being inserted
     */
    public Node linkBefore(final Object obj, final Node succ) {
        // succ must be the header or a node of this list; the code relies on the new node getting
        // succ as next and pred as previous, and then points both neighbours at it, so passing the
        // header as succ appends.
        final Node pred = (Node) succ.previous;
        final Node node = new Node(obj, succ, pred, 1, 0);
        pred.next = node;
        ((Node) node.next).previous = node;
        this.size++;
        this.modCount++;
        return node;
    }

    /**
     * Unlinks node from list.
     *
     * @param node the node being unlinked
     * @return the element of the Node being unlinked
     */
    public Object unlink(final Node node) {
        // The header is never removed; ListItr turns this exception into IllegalStateException
        // when remove has no element to act on.
        if (node == this.header) {
            throw new NoSuchElementException();
        }
        final Object element = node.element;
        final Node next = (Node) node.next;
        final Node prev = (Node) node.previous;
        // The neighbours are joined before the node's own links are cleared, since node.next is
        // read again on the next line.
        prev.next = next;
        ((Node) node.next).previous = prev;
        // The element was saved first so it can be returned after the node is cleared.
        node.next = null; node.previous = null; node.element = null;
        this.size--;
        this.modCount++;
        return element;
    }

    private void writeObject(final ObjectOutputStream s) throws IOException {
        // header and size are transient, so the count and then each element in order are written
        // by hand.
        s.defaultWriteObject();
        s.writeInt(this.size);
        for (Node node = (Node) this.header.next; node != this.header; node = (Node) node.next) {
            s.writeObject(node.element);
        }
    }

    private void readObject(final ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        final int count = s.readInt();
        // header was not restored, so a fresh self-linked one is built, and linkBefore appends
        // each element and rebuilds size; the count read must match what writeObject wrote.
        final Node node = new Node(null, null, null, 1, 0);
        this.header = node;
        this.size = 0;
        node.previous = node;
        node.next = node;
        for (int i = 0; i < count; i++) {
            linkBefore(s.readObject(), this.header);
        }
    }
}
