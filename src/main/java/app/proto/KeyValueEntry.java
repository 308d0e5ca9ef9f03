/*
 * Pairs a key and a value fixed at construction, either of which may be null since the constructor
 * does no checks; the remaining entry behavior is inherited from AbstractMapEntry.
 */
package app.proto;

import java.io.Serializable;

public final class KeyValueEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public KeyValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
