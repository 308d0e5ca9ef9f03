// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package i4;

public class a_2 {
    public static class Scheduler { public void a(p4.i[] specs) { throw new UnsupportedOperationException(); } }
    public static String d;
    public Scheduler a;
}
