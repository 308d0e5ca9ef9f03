// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package d8;

public class d_2 {
    public java.util.Map<Object, Object> j_2;
}
