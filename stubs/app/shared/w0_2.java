// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class w0_2 {
    public static class Service { public Object b; }
    public String a;
    public Service b;
}
