/*
 * Value holder that may own a tj session and closes it on close(). Clearing the field makes any
 * later close a no-op.
 */
package app.session;

import java.io.Closeable;

import tj.k_2;

abstract public class ManagedSession extends ValueHolder implements Closeable {
    public k_2 session;

    @Override
    public final void close() {
        tj.a_2 s = this.session;
        if (s != null) {
            // Sessions opened read-only are left open.
            if (s.a != tj.b_2.READ) {
                s.close();
            }
            this.session = null;
        }
    }
}
