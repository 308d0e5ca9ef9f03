/*
 * Marks a wrapped list as RandomAccess without adding behavior; the constructor forwards
 * container, key, list and parent to WrappedList.
 */
package app.codec;

import java.util.List;
import java.util.RandomAccess;

import app.proto.WrappedList;

/**
 * Wrapper approximating {@link RandomAccess} for wrapped lists.
 */
public final class WrappedRandomAccessList extends WrappedList implements RandomAccess {

    public WrappedRandomAccessList(ReferenceHolder container, Object key, List list, WrappedList parent) {
        super(container, key, list, parent);
    }

}
