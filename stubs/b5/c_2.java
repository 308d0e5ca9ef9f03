// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b5;

public class c_2 {
    public boolean d;
}
