// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ze;

public interface c_2 {
    ue.j0_2 h(String name) throws java.io.EOFException;
}
