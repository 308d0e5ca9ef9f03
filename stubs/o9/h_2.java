// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9;

public class h_2 {
    public static f0.a_2 b;
}
