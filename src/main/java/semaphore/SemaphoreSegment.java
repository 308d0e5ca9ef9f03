/*
 * A list segment holding segmentSize atomic cells, each slot addressed by its index within this
 * segment.
 */
package semaphore;

import coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

import segments.AbstractKeyList;

public final class SemaphoreSegment extends AbstractKeyList {
    public final AtomicReferenceArray cells;

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
        this.cells = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override // segments.AbstractKeyList
    public final int slotCount() {
        return SemaphoreConstants.segmentSize;
    }

    @Override // segments.AbstractKeyList
    public final void cancelSlot(int index, CoroutineContext coroutineContext) {
        // Cancelling writes the CANCELLED marker into the cell, then reports the slot cleaned to
        // the base list; an index outside 0 to segmentSize-1 throws from AtomicReferenceArray.
        this.cells.set(index, SemaphoreConstants.cancelledMarker);
        markSlotCleaned();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
