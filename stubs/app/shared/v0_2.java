// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class v0_2 {
    public static class Consent { public boolean i(q1_2 type) { throw new UnsupportedOperationException(); } }
    public static class StringPref { public void q(String value) { throw new UnsupportedOperationException(); } }
    public static class LongPref { public long a() { throw new UnsupportedOperationException(); } public void b(long value) { throw new UnsupportedOperationException(); } }
    public u0_2 r;
    public StringPref x;
    public LongPref y;
    public Consent J() { throw new UnsupportedOperationException(); }
    public boolean M(long now) { throw new UnsupportedOperationException(); }
    public void C() { throw new UnsupportedOperationException(); }
    public android.content.SharedPreferences G() { throw new UnsupportedOperationException(); }
}
