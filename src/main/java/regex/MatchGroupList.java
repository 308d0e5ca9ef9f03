/*
 * Presents the text of each group of a match as a list, indexed like Matcher groups, with index 0
 * the whole match. The size is groupCount plus one. Each get reads the shared Matcher live, so the
 * values follow whatever match it currently holds.
 */
package regex;

import java.util.regex.Matcher;

import kotlin.collections.AbstractList;

import matching.MatcherHolder;

// Group values of a match; a group that did not take part reads as an empty string.
public final class MatchGroupList extends AbstractList {
    public final MatcherHolder matchState;

    public MatchGroupList(MatcherHolder matchState) {
        this.matchState = matchState;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only strings can equal an element, so non-strings, including null, are rejected without
        // scanning; indexOf and lastIndexOf use the same guard.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override // kotlin.collections.AbstractList
    public final Object get(int i) {
        String group = ((Matcher) this.matchState.matcher).group(i);
        // An empty string can therefore mean either an empty capture or a group that did not take
        // part.
        if (group == null) {
            return "";
        }
        return group;
    }

    @Override // kotlin.collections.AbstractList
    public final int getSize() {
        // For the pattern "(a)(b)?", groupCount is 2, so the size is 3.
        return ((Matcher) this.matchState.matcher).groupCount() + 1;
    }

    @Override // kotlin.collections.AbstractList
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override // kotlin.collections.AbstractList
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }
}
