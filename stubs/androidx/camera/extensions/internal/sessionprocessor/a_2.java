// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.camera.extensions.internal.sessionprocessor;

public class a_2 {
    public static void z(android.content.Context context, android.content.Intent intent, android.os.Bundle options) {
        throw new UnsupportedOperationException();
    }

    public static android.app.BroadcastOptions o(android.app.BroadcastOptions options) {
        return options;
    }
}
