// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public interface p0_2 {
    void c(String str, int i, java.io.IOException error, byte[] body, java.util.Map<?, ?> map);
}
