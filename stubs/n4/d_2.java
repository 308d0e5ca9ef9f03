// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package n4;

public class d_2 {
    public Object e;
}
