// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package d8;

public class m_2 {
    public void l(com.google.android.gms.common.ConnectionResult result, Object extra) { throw new UnsupportedOperationException(); }
}
