/*
 * Read-only list of one element over a shared array, where entries sit in alternating slots
 * starting from a given offset.
 */
package app.codec;

import app.proto.IndexChecks;

import java.util.Objects;

public final class ImmutableSingleList extends AbstractSingleList {
    public final transient int offset;
    public final transient int size;
    public final transient Object[] array;

    public ImmutableSingleList(Object[] objArr, int offset) {
        this.array = objArr;
        this.offset = offset;
        this.size = 1;
    }

    @Override
    public final Object get(int index) {
        // Only index 0 passes this check, because size is always 1.
        IndexChecks.checkElementIndex(index, this.size);
        // entries are stored as alternating pairs, starting at offset
        Object obj = this.array[index + index + this.offset];
        // A null slot throws NullPointerException rather than being returned. Example: with offset
        // 2, get(0) reads array[0 + 0 + 2], which is array[2].
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
