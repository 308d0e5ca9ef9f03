// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8;

public class k_2 {
    public k_2(Object delegate, u_2 supplier) { throw new UnsupportedOperationException(); }
}
