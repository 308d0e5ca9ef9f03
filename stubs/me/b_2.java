// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package me;

public class b_2 {
    public android.content.Context a;
}
