// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.app;

public class m0_2 {
    public static class Panel {
        public boolean p() {
            throw new UnsupportedOperationException();
        }
    }

    public static class Host {
        public Panel a;
    }

    public Host a;
    public android.view.Window.Callback b;
}
