// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package p4;

public class i {
    public String a;
    public String c;
}
