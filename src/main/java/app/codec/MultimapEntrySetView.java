/*
 * Presents a multimap's key-to-collection entries as a Set. Iteration is done by MultimapIterator
 * over the map's entry set, which wraps each entry's value collection. Reads (size, contains) go
 * to backingMap.map, while single removals go through the holder's cache and then clear the
 * detached value collection. Bulk operations first try a shared helper or the superclass. If that
 * throws UnsupportedOperationException, they fall back to element-wise logic.
 */
package app.codec;

import app.proto.AbstractMultimap;
import app.proto.AbstractSetView;
import app.proto.SetHelper;
import app.text.Messages;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapEntrySetView extends AbstractSetView {
    /**
     * The multimap this view reads from, through its map, and mutates, through its holder's cache.
     */
    public final AbstractMultimap backingMap;

    public MultimapEntrySetView(AbstractMultimap abstractMultimap) {
        super(2);
        this.backingMap = abstractMultimap;
    }

    @Override
    public final Iterator iterator() {
        return new MultimapIterator(this.backingMap);
    }

    @Override
    public final int size() {
        return ((ArraySource) this.backingMap.map).size();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object object) {
        // Membership defers to the map's entry set. A ClassCastException or NullPointerException
        // raised there for an unsuitable argument is reported as not contained.
        ArraySource hashtableCache = (ArraySource) this.backingMap.map;
        Collection entries = hashtableCache.entrySet();
        try {
            return entries.contains(object);
        } catch (ClassCastException unused) {
            return false;
        } catch (NullPointerException unused2) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final boolean remove(Object object) {
        // Checking contains first turns absent or foreign objects into a plain false, so only
        // present entries reach the cast below.
        if (!contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        // Removal drops the whole key from the holder's cache together with all its values.
        // getClass() throws NullPointerException early if the cache is null.
        ArraySource abstractMapCache = ((ReferenceHolder) this.backingMap.holder).cache;
        abstractMapCache.getClass();
        Object removed = null;
        try {
            // Exceptions from the cache are swallowed, leaving removed null, which skips the
            // clearing step.
            removed = abstractMapCache.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection = (Collection) removed;
        // Emptying the detached collection means any view still holding that collection sees no
        // values.
        if (collection != null) {
            collection.size();
            collection.clear();
        }
        // Returns true whenever contains passed, even if the cache yielded nothing.
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            Objects.requireNonNull(collection);
            // If the helper throws UnsupportedOperationException, each element is removed
            // individually. The results are OR-ed, so true means at least one removal happened.
            return SetHelper.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException unused) {
            boolean z = false;
            for (Object remove : collection) {
                z |= remove(remove);
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            Objects.requireNonNull(collection);
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Sizes the HashSet so the whole argument fits without rehashing. Sizes below 3 get
            // one extra slot, e.g. 2 becomes 3. Sizes up to 2^30 are divided by 0.75 and rounded
            // up, e.g. 6 becomes 8. Anything larger is capped at Integer.MAX_VALUE. Negative sizes
            // throw.
            int size = collection.size();
            if (size < 3) {
                if (size < 0) {
                    throw new IllegalArgumentException(Messages.concat(size, "expectedSize cannot be negative but was: "));
                }
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(((double) size) / 0.75d);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object next : collection) {
                // Only keys of entries this set actually contains are kept. Other elements in the
                // argument cannot save a key.
                if (contains(next) && (next instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) next).getKey());
                }
            }
            ReferenceHolder referenceHolder = (ReferenceHolder) this.backingMap.holder;
            KeySetView keySetView = referenceHolder.keySetView;
            // The key set view is created once and cached on the holder, so later calls reuse it.
            if (keySetView == null) {
                keySetView = new KeySetView(referenceHolder, referenceHolder.cache);
                referenceHolder.keySetView = keySetView;
            }
            // Retaining by key removes every key, with all its values, whose entry was not named
            // in the argument.
            return keySetView.retainAll(hashSet);
        }
    }
}
