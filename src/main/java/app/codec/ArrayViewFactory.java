/*
 * Presents an ArraySource as indexed items, and the mode given to the constructor fixes how each
 * index becomes an object.
 */
package app.codec;

import app.proto.IndexedAdapterBase;

public final class ArrayViewFactory extends IndexedAdapterBase {
    public final int mode;
    public final ArraySource source;

    public ArrayViewFactory(ArraySource arraySource, int i) {
        super(arraySource);
        this.mode = i;
        this.source = arraySource;
    }

    @Override
    public final Object itemAt(int i) {
        ArraySource arraySource = this.source;
        int mode = this.mode;
        // Mode 0 reads primaryArray and mode 1 wraps the index in a new ArrayItemView. Every other
        // mode reads secondaryArray. An index outside the chosen array throws
        // ArrayIndexOutOfBoundsException, while mode 1 does no bounds check of its own.
        if (mode == 0) {
            Object marker = ArraySource.MARKER;
            return arraySource.primaryArray()[i];
        } else if (mode == 1) {
            return new ArrayItemView(arraySource, i);
        } else {
            Object marker = ArraySource.MARKER;
            return arraySource.secondaryArray()[i];
        }
    }
}
