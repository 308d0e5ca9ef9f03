// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package k7;

public class e0_2 {
    public Object a;
    public android.content.SharedPreferences f;
    public android.content.SharedPreferences.Editor g;
    public boolean h;
    public boolean u;
    public String i_2;
    public boolean k;
    public boolean v;
    public String j_2;
    public int r;
    public com.google.android.gms.internal.ads.ks n;
    public long o;
    public int q;
    public long p;
    public java.util.Set<String> s;
    public String w;
    public int B;
    public int C;
    public long D;
    public String x;
    public boolean y;
    public String z;
    public String A;
    public String l;
    public int m;
    public org.json.JSONObject t;
    public void m() { throw new UnsupportedOperationException(); }
}
