// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package b9;

public class a_2 {
    public android.os.Parcel E1() { throw new UnsupportedOperationException(); }
    public android.os.Parcel g0(android.os.Parcel data, int code) { throw new UnsupportedOperationException(); }
}
