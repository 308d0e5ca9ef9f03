// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.widget;

public class z3_2 {
    public static void a(android.view.View group, android.graphics.Rect insets, android.graphics.Rect outRect) {
        throw new UnsupportedOperationException();
    }
}
