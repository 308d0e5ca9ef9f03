// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package tb;

public class a_2 {
}
