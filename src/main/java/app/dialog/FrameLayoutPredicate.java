/*
 * Kotlin one-argument function returning true exactly when its argument is a FrameLayout; two
 * shared instances exist, and both kind branches run the same test.
 */
package app.dialog;

import android.widget.FrameLayout;

public final class FrameLayoutPredicate implements kotlin.jvm.functions.Function1 {
    public static final FrameLayoutPredicate FRAME_CHECK = new FrameLayoutPredicate(0);
    public static final FrameLayoutPredicate FRAME_CHECK_ALT = new FrameLayoutPredicate(1);
    public final int kind;

    public FrameLayoutPredicate(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object p02) {
        switch (this.kind) {
            case 0:
                // A null argument yields false, because instanceof is false for null.
                return Boolean.valueOf(p02 instanceof FrameLayout);
            default:
                return Boolean.valueOf(p02 instanceof FrameLayout);
        }
    }
}
