// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f2;

public interface o_2 {
    boolean n(android.view.View view);
}
