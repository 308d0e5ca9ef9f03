/*
 * Holds a key and a display label; loading the class passes it to xj.d_2.a.
 */
package app.session;

public abstract class Descriptor<T> {

    public final String key;
    public final String label;

    static {
        xj.d_2.a(Descriptor.class);
    }

    public Descriptor(String key, String dflt, String label, Class<T> clarg) {
        this.key = key;
        this.label = label;
    }
}
