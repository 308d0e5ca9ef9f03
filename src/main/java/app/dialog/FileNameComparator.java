package app.dialog;

import app.bridge.i6_2;

import java.io.File;
import java.util.Comparator;

/**
 * Only the file names are compared, so parent directories never affect the order.
 */
public final class FileNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return i6_2.a(((File) obj).getName(), ((File) obj2).getName());
    }
}
