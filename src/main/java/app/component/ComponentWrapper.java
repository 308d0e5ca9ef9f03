/*
 * Holds a d_2 delegate and returns it as the b_2 result of the c_2 method l(), with no conversion.
 */
package app.component;

import mf.b_2;
import mf.d_2;

import sf.c_2;

public final class ComponentWrapper
implements c_2 {
    public final d_2 delegate;

    public ComponentWrapper(d_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final b_2 l() {
        return this.delegate;
    }
}
