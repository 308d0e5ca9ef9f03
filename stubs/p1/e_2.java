// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package p1;

public class e_2 extends android.view.ViewGroup.MarginLayoutParams {
    public Object a;
    public e_2(int width, int height) { super(width, height); }
}
