// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package lb;

public class n_2 {
    public static com.google.android.gms.tasks.Task<?> a(Object core) { throw new UnsupportedOperationException(); }
}
