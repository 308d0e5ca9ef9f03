// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f5;

public class v_2 {
    public java.util.concurrent.atomic.AtomicBoolean d;
    public static v_2 a() { throw new UnsupportedOperationException(); }
}
