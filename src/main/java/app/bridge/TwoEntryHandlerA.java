package app.bridge;

import android.support.v4.media.session.a_2;

/**
 * Handler that registers two entries when its class is loaded.
 * Handling always fails.
 */
public final class TwoEntryHandlerA implements handler.Handler2 {

    /**
     * Built before the static block, so it exists during registration.
     */
    public static final TwoEntryHandlerA INSTANCE = new TwoEntryHandlerA();

    static {
        // Runs once, at class initialization; entries go in numeric order.
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(1, FragmentBase.DEFAULT)));
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(2, FragmentBase.DEFAULT)));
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
