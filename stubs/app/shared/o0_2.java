// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared;

public class o0_2 {
    public static class Channel {
        public void f(String message) { throw new UnsupportedOperationException(); }
        public void g(Object value, String message) { throw new UnsupportedOperationException(); }
    }
    public Channel g;
    public Channel l;
    public Channel m;
    public Channel o;
    public String M() { throw new UnsupportedOperationException(); }
}
