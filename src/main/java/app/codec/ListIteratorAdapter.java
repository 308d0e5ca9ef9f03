/*
 * Adapts a ListIterator so that previous() returns each element after convert maps it. convert
 * applies the ElementFunction held in field c of source, read as a cs0 for kind 0 or as a ds0
 * otherwise. hasPrevious, nextIndex and previousIndex go straight to the wrapped delegate, and add
 * and set throw UnsupportedOperationException.
 */
package app.codec;

import com.google.android.gms.internal.ads.cs0;
import com.google.android.gms.internal.ads.ds0;

import java.util.AbstractList;
import java.util.ListIterator;

public final class ListIteratorAdapter extends FilterFragment implements ListIterator {
    public final int kind;
    public final AbstractList source;

    /**
     * The list passed as replace must be a cs0 when kind is 0 and a ds0 otherwise; nothing checks
     * this here, so a mismatch shows up only when convert runs.
     */
    public ListIteratorAdapter(AbstractList replace, ListIterator iterator, int kind) {
        super(iterator);
        this.kind = kind;
        this.source = replace;
    }

    // Kind 0 maps through a cs0 list's function, any other kind through a ds0 list's.
    @Override
    public final Object convert(Object ref) {
        // Case 0 has no body and falls out of the switch to the cs0 cast below. Kind 1, for
        // instance, returns from default, and a source of the wrong type throws ClassCastException
        // at its cast.
        switch (this.kind) {
            default: {
                return ((ElementFunction)((ds0)this.source).c).map(ref);
            }
            case 0: 
        }
        return ((ElementFunction)((cs0)this.source).c).map(ref);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator)this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return this.convert(((ListIterator)this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.delegate).previousIndex();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
