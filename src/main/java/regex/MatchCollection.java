/*
 * Exposes a regex match's groups as a read-only collection sized by the matcher's group count plus
 * one for the whole match. Iteration takes the index range of this collection as a sequence and
 * maps each index through a DispatchLambda bound to this collection. The mapped sequence, wrapped
 * in an AbstractSingleList, serves as the iterator. The size is read from the shared Matcher on
 * each call.
 */
package regex;

import app.dispatch.DispatchLambda;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;

import matching.MatcherHolder;

import sequences.AbstractSingleList;
import sequences.DailyKeyHelper;
import sequences.MappedSequence;

// Iterates through all groups found, including group 0.
public final class MatchCollection extends AbstractCollection {
    public final MatcherHolder matchState;

    public MatchCollection(MatcherHolder matchState) {
        this.matchState = matchState;
    }

    @Override
    public final boolean contains(Object obj) {
        // null passes this guard and reaches super.contains; any other object that is not a
        // MatchGroup returns false without scanning.
        if (obj == null ? false : !(obj instanceof kotlin.text.MatchGroup)) {
            return false;
        }
        return super.contains((kotlin.text.MatchGroup) obj);
    }

    @Override // kotlin.collections.AbstractCollection
    public final int getSize() {
        return ((Matcher) this.matchState.matcher).groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        // Group 0 always exists, so the size is at least 1.
        return false;
    }

    @Override // kotlin.collections.AbstractCollection
    public final Iterator iterator() {
        MappedSequence sequence = DailyKeyHelper.map(CollectionsKt.asSequence(CollectionsKt.getIndices(this)), new DispatchLambda(1, this));
        return new AbstractSingleList(sequence);
    }
}
