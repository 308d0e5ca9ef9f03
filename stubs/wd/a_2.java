// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package wd;

public interface a_2 {
    int j();
    String o();
    int q();
    android.graphics.Point[] r();
    android.graphics.Rect e();
}
