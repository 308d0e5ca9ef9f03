// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.app;

public class e0_2 {
    public static class WindowHolder {
        public android.view.Window.Callback callback;
    }

    public final WindowHolder l = new WindowHolder();
    public android.view.View v;
    public android.graphics.Rect l1;
    public android.graphics.Rect m1;
    public android.view.ViewGroup A;
    public android.content.Context k;
    public android.view.View C;
    public boolean H;
    public boolean F;
    public boolean Z0;
    public Panel[] L;

    public static class Panel {
        public int a;
        public Object h;
    }

    public void o(int featureId, Panel panel, Object menu) {
        throw new UnsupportedOperationException();
    }

    public void q(Panel panel, boolean doCallback) {
        throw new UnsupportedOperationException();
    }

    public void p(Object menu) {
    }
}
