// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    public static Object n(Class<?> annotationType, Object annotation) {
        throw new UnsupportedOperationException();
    }

    public static void y(Object descriptor) {
        throw new UnsupportedOperationException();
    }

    public static void w(Object key) {
        throw new UnsupportedOperationException();
    }
}
