// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b7;

public enum a_2 {
    BANNER
}
