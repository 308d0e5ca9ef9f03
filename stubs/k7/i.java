// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package k7;

public class i {
    public android.content.Context a;
    public String d;
    public String e;
}
