/*
 * A Serializable BaseHolder whose ArraySource cache is transient, so default serialization skips
 * it.
 */
package app.codec;

import java.io.Serializable;

public final class ReferenceHolder extends BaseHolder implements Serializable {
    public transient ArraySource cache;
}
