/*
 * Indexes a list of enveloped contents by their recipient matcher while keeping the list order for
 * iteration. The constructor walks the list once, appends each content to the group for its
 * recipient, and then keeps its own copy of the list.
 */
package app.crypto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RecipientIndex implements Iterable<EnvelopedContent> {
    public final ArrayList<EnvelopedContent> contents;
    /**
     * Raw map from recipient to an ArrayList of contents. Keys compare by equals, so all
     * NullRecipient contents share one group, and a null recipient forms its own group.
     */
    public final HashMap recipientsByType = new HashMap();

    public RecipientIndex(ArrayList<EnvelopedContent> list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EnvelopedContent content = (EnvelopedContent) it.next();
            Object recipient = content.recipient;
            ArrayList group = (ArrayList) this.recipientsByType.get(recipient);
            if (group == null) {
                group = new ArrayList(1);
                this.recipientsByType.put(recipient, group);
            }
            group.add(content);
        }
        this.contents = new ArrayList<>(list);
    }

    @Override
    public final Iterator<EnvelopedContent> iterator() {
        // Iterates a fresh copy, so changes to contents during iteration neither show up nor throw
        // ConcurrentModificationException.
        return new ArrayList<>(this.contents).iterator();
    }
}
