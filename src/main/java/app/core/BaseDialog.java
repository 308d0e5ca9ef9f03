/*
 * Abstract ValueHolder subtype with no members of its own added.
 */
package app.core;

import app.session.ValueHolder;

public abstract class BaseDialog extends ValueHolder {
}
