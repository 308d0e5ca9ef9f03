/*
 * Abstract class that adds nothing to ValueHolder; subclasses inherit ValueHolder unchanged.
 */
package app.base2;

import app.session.ValueHolder;

public abstract class HiltActivityBase extends ValueHolder {
}
