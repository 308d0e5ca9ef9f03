package app.bridge;

import android.support.v4.media.session.a_2;

/**
 * Handler that registers three entries when its class is loaded.
 * Handling always fails.
 */
public final class ThreeEntryHandler implements handler.Handler2 {

    /**
     * Built before the static block, so it exists during registration.
     */
    public static final ThreeEntryHandler INSTANCE = new ThreeEntryHandler();

    static {
        // Runs once, at class initialization; entries go in numeric order, 1 to 3.
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(1, FragmentBase.DEFAULT)));
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(2, FragmentBase.DEFAULT)));
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(3, FragmentBase.DEFAULT)));
    }

    @Override
    public void handle(Object key, Object observer) {
        a_2.w(key);
        // A non-HandlerContext observer fails here with ClassCastException.
        handler.HandlerContext context = (handler.HandlerContext) observer;
        // Always ends in a NullPointerException.
        throw null;
    }
}
