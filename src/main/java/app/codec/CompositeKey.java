/*
 * A value key built from a ValuePair, compared and hashed by its KeyPart and Integer priority.
 */
package app.codec;

import app.common.ObjectsUtil;
import app.core.ValuePair;
import java.util.Arrays;

public final class CompositeKey {
    public final KeyPart key;
    public final Integer priority;

    /**
     * Casts pair.first and pair.second directly, so a pair holding other types fails with
     * ClassCastException.
     */
    public CompositeKey(ValuePair pair) {
        this.key = (KeyPart) pair.first;
        this.priority = (Integer) pair.second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // The two null-to-null checks always pass, so equality rests only on key and priority,
        // each compared through ObjectsUtil.equal.
        return ObjectsUtil.equal(this.key, compositeKey.key) && ObjectsUtil.equal(this.priority, compositeKey.priority) && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes a four-slot array whose last two slots are always null, so keys that are equal
        // also hash equally.
        return Arrays.hashCode(new Object[]{this.key, this.priority, null, null});
    }
}
