// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package q4;

public class m_2 {
    public static class Executor { public void m(Runnable task) { throw new UnsupportedOperationException(); } }
    public Executor a;
}
