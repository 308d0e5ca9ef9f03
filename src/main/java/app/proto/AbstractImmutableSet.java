/*
 * Gives immutable sets content-based equality, where any Set of the same size that this set fully
 * contains is equal, with the hash delegated to SetHashCodes.
 */
package app.proto;

import java.util.Set;

public abstract class AbstractImmutableSet extends ImmutableCollection implements Set {
    public transient NewFolderDialogArgs cachedSet;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (this != object) {
			if (object instanceof Set) {
				Set setToCompare = (Set) object;
				try {
					// If containsAll throws NullPointerException or ClassCastException, the sets
					// count as unequal instead of the exception propagating.
					if (size() == setToCompare.size() && containsAll(setToCompare)) {
						return true;
					}
				} catch (NullPointerException | ClassCastException ignored) {}
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return SetHashCodes.compute(this);
    }
}
