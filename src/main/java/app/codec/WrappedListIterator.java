/*
 * Bidirectional iterator over a WrappedList. Every operation calls checkModCount and then forwards
 * to the delegate ListIterator. add alone also touches the parent list after inserting.
 */
package app.codec;

import java.util.List;
import java.util.ListIterator;

import app.proto.WrappedList;

public final class WrappedListIterator extends MultimapIterator implements ListIterator {
    public final WrappedList parentList;

    // Adds through the delegate and registers the list once it is no longer empty.
    @Override
    public final void add(Object obj) {
        WrappedList wrappedList = this.parentList;
        // Emptiness is sampled before the insert, since a check afterwards would always see a
        // non-empty list. An empty list with x added gives true, and addToMap runs; a two-element
        // list gives false, and there is no call.
        boolean isEmpty = wrappedList.isEmpty();
        checkModCount();
        ((ListIterator) delegate).add(obj);
        ((ReferenceHolder) wrappedList.owner).getClass();
        if (isEmpty) {
            wrappedList.addToMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkModCount();
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkModCount();
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        checkModCount();
        return ((ListIterator) delegate).previous();
    }

    @Override
    public final int previousIndex() {
        checkModCount();
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        checkModCount();
        ((ListIterator) delegate).set(obj);
    }

    /**
     * Positions the delegate at index i of the wrapped list's backing list, so the first next()
     * returns element i.
     */
    public WrappedListIterator(WrappedList wrappedList, int i) {
        super(wrappedList, ((List) wrappedList.delegate).listIterator(i));
        this.parentList = wrappedList;
    }

    public WrappedListIterator(WrappedList wrappedList) {
        super(wrappedList);
        this.parentList = wrappedList;
    }
}
