// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package q4;

public class l_2 {
    public static String g;
    public p4.i c;
    public app.dispatch2.ListenableWorker d;
    public r4.j a;
    public m_2 e;
    public android.content.Context b;
}
