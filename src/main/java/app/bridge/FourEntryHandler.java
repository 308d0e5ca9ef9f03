package app.bridge;

import android.support.v4.media.session.a_2;

/**
 * Handler that registers four entries when its class is loaded.
 * Handling always fails.
 */
public final class FourEntryHandler implements handler.Handler2 {

    /**
     * Built before the static block, so it exists during registration.
     */
    public static final FourEntryHandler INSTANCE = new FourEntryHandler();

    static {
        // Runs once, at class initialization; entries go in numeric order, 1 to 4.
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(1, FragmentBase.DEFAULT)));
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(2, FragmentBase.DEFAULT)));
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(3, FragmentBase.DEFAULT)));
        a_2.y(a_2.n(DirectoryCallback.class, new BaseViewHolder(4, FragmentBase.DEFAULT)));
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
