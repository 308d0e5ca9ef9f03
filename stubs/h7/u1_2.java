// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package h7;

public class u1_2 {
    public android.view.ViewGroup l;
}
