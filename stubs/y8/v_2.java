// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8;

public class v_2 {
    public static u_2 b;
}
