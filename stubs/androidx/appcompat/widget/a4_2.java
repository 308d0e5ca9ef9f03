// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.widget;

public class a4_2 {
    public static boolean a;
    public static java.lang.reflect.Method b;
}
