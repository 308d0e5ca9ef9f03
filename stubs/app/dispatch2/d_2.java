// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public class d_2 {
    public h1.h_2 b;
    public Object g;
}
