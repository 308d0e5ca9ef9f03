/*
 * Wraps the FontKeyValue carried by a MultiTypeWrapper's delegate as a key, so equality and
 * hashing turn on that value.
 */
package app.codec;

import f8.ObjectsUtil;
import multi.wrapper.MultiTypeWrapper;

import java.util.Arrays;

public final class FontKey {
    public final FontKeyValue value;

    public FontKey(MultiTypeWrapper multiTypeWrapper) {
        // The cast throws ClassCastException when the delegate is not a FontKeyValue.
        this.value = (FontKeyValue) multiTypeWrapper.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof FontKey) && ObjectsUtil.equal(this.value, ((FontKey) obj).value) && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two null slots are fixed, so the hash varies only with value, in step with equals.
        return Arrays.hashCode(new Object[]{this.value, null, null});
    }
}
