// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class z2_2 {
    public static class Client { public void N(android.content.ComponentName name) { throw new UnsupportedOperationException(); } }
    public Client c;
}
