// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package gb;

public class l_2 {
    public static java.util.logging.Logger f;
    public java.util.ArrayDeque<Runnable> b;
    public k_2 c;
    public long d;
}
