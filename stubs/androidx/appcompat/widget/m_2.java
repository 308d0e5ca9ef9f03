// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.widget;

public class m_2 {
    public app.menu.MenuCallback e;
    public Object c;
    public int y;
}
