// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package t5;

public interface a_2 {
    void e(int seq, java.io.Serializable abs);

    void i();
}
