/*
 * A recipient matcher that matches nothing: accepts rejects every candidate. All instances are
 * equal and share one fixed hash code, so they act as a single map key.
 */
package app.crypto;

import selection.Candidate;

public final class NullRecipient extends RecipientBase {
    @Override
    public final boolean accepts(Candidate candidate) {
        return false;
    }

    @Override
    public final Object clone() {
        return new NullRecipient();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NullRecipient) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 3;
    }
}
