// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9;

public interface f_2 {
    n_2 s(Object result);
}
