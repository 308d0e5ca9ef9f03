// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package e2;

public interface o_2 {
    androidx.core.view.WindowInsetsCompat g(android.view.View v, androidx.core.view.WindowInsetsCompat windowInsets);
}
