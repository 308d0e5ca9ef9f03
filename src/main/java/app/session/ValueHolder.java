/*
 * Base holder of an info object and a value; toString returns info's text, or an empty string when
 * info is null.
 */
package app.session;

abstract public class ValueHolder {

    public tj.c_2 info;

    public Object value;

    static {
        xj.d_2.a(ValueHolder.class);
    }

    @Override
    public final String toString() {
        return this.info == null ? "" : this.info.toString();
    }
}
