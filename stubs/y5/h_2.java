// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y5;

public class h_2 extends android.view.View {
    public float e;
    public float f;
    public float b1;
    public int c1;
    public float d1;
    public int L;
    public int Y0;
    public android.graphics.Rect I;
    public h_2(android.content.Context context) { super(context); }
    public void a() { throw new UnsupportedOperationException(); }
}
