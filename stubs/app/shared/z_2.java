// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class z_2 {
    public static y_2 j0;
}
