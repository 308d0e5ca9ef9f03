// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9;

public interface b_2 {
    void b();
}
