// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8;

public interface u_2 {
}
