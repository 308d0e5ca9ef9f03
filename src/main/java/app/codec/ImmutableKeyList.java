/*
 * Presents keys as a read-only collection: membership questions go to the KeyIndexMap, while
 * iteration and array copying go to the ImmutableSingleList of values.
 */
package app.codec;

import app.proto.KeyIndexMap;

import java.util.Iterator;

public final class ImmutableKeyList extends AbstractKeyList {
    public final transient KeyIndexMap map;
    public final transient ImmutableSingleList values;

    public ImmutableKeyList(KeyIndexMap map, ImmutableSingleList list) {
        this.map = map;
        this.values = list;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.values.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // An object counts as present only when the map returns a non-null result for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        // Reports one element, the same size the backing single-element list reports.
        return 1;
    }
}
