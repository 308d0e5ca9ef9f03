// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8;

public class b_2 {
    public Object a;
}
