// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c8;

public interface c_2 {
    boolean m();
    void c(Object accountAccessor, java.util.Set scopes);
    java.util.Set d();
    void e(String message);
}
