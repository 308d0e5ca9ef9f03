// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2;

public class AppMeasurementDynamiteService {
    public static class Holder { public app.shared.g2_2 m; }
    public Holder a;
}
