// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y5;

public interface b_2 {
    void c(float fraction);
}
