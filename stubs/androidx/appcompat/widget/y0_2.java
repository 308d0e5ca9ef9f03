// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.widget;

public interface y0_2 {
    void d(int what);

    void i(int position);

    void k(int position, float positionOffset);
}
