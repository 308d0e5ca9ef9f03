// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package k9;

public class c0_2 {
    public void y1(long id, String screenName, String screenClass, String packageName) throws android.os.RemoteException { throw new UnsupportedOperationException(); }
}
