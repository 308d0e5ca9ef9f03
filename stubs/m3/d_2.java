// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package m3;

public interface d_2 {
    Object n();
}
