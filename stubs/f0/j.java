// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f0;

public class j {
}
