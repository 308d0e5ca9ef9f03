/*
 * Iterator with three modes chosen by the constructor. It walks multimap entries and yields each
 * key paired with a wrapped value collection, walks a key set and yields keys, or walks a wrapped
 * collection's values. Every mode delegates to an underlying iterator. current holds mode-specific
 * state that remove depends on, so remove works only after next. The value mode calls refresh and
 * checks that the wrapper still holds the same collection before each step.
 */
package app.codec;

import app.proto.AbstractMultimap;
import app.proto.WrappedCollection;

import java.io.Serializable;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapIterator implements Iterator {
    // 0: entries of a multimap, 1: keys of a key set view, 2: values of a wrapped collection
    public final int kind;
    /**
     * The multimap, key set view or wrapped collection being iterated. It is cast back according
     * to kind.
     */
    public final Object owner;
    public final Iterator delegate;
    /**
     * Kind 0 holds the last returned entry's value collection, kind 1 the last entry, and kind 2
     * the collection seen at construction. For kinds 0 and 1 it is null until next and after
     * remove.
     */
    public Object current;

    public MultimapIterator(AbstractMultimap abstractMultimap) {
        this.kind = 0;
        this.owner = abstractMultimap;
        this.delegate = ((ArraySource) abstractMultimap.map).entrySet().iterator();
    }

    public MultimapIterator(WrappedCollection wrappedCollection) {
        this.kind = 2;
        this.owner = wrappedCollection;
        Collection collection = wrappedCollection.collection;
        // The collection is recorded so checkModCount can detect that the wrapper later switched
        // to a different instance.
        this.current = collection;
        // Lists get a ListIterator so callers can cast the delegate when they need list
        // navigation.
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public MultimapIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.kind = 2;
        this.owner = wrappedCollection;
        this.current = wrappedCollection.collection;
        this.delegate = listIterator;
    }

    /**
     * current starts null here, so remove before any next throws IllegalStateException.
     */
    public MultimapIterator(KeySetView keySetView, Iterator delegate) {
        this.kind = 1;
        this.delegate = delegate;
        this.owner = keySetView;
    }

    public void checkModCount() {
        WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
        // refresh runs first so the comparison sees the wrapper's current collection. A mismatch
        // by identity means the wrapper switched collections, and iteration is aborted.
        wrappedCollection.refresh();
        if (wrappedCollection.collection != ((Collection) this.current)) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                checkModCount();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                // The value collection is remembered so remove can clear it after the entry is
                // dropped.
                this.current = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection value = (Collection) entry.getValue();
                ReferenceHolder referenceHolder = (ReferenceHolder) ((AbstractMultimap) this.owner).holder;
                // Values must be Lists, or this cast throws ClassCastException. RandomAccess lists
                // get the RandomAccessWrappedList wrapper and others the plain WrappedCollection.
                List list = (List) value;
                WrappedCollection wrappedCollection = list instanceof RandomAccess
                        ? new RandomAccessWrappedList(referenceHolder, key, list, null)
                        : new WrappedCollection(referenceHolder, key, list, null);
                return new MultimapEntry(key, wrappedCollection);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                // The entry, not just the key, is kept so remove can reach its values.
                this.current = entry;
                return entry.getKey();
            }
            default:
                checkModCount();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                if (((Collection) this.current) == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The entry is removed from the map first, then its collection is emptied.
                // Resetting current allows exactly one remove per next.
                this.delegate.remove();
                Serializable serializable = ((AbstractMultimap) this.owner).holder;
                ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) this.current;
                if (entry == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The value collection is read before the entry is removed, then cleared
                // afterwards.
                Collection collection = (Collection) entry.getValue();
                this.delegate.remove();
                ReferenceHolder referenceHolder = ((KeySetView) this.owner).map;
                collection.size();
                collection.clear();
                this.current = null;
                return;
            }
            default: {
                // After removing the element, removeIfEmpty is called on the owning wrapper.
                this.delegate.remove();
                WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
                ((ReferenceHolder) wrappedCollection.holder).getClass();
                wrappedCollection.removeIfEmpty();
                return;
            }
        }
    }
}
