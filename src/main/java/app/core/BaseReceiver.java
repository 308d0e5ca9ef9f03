/*
 * Abstract ValueHolder subtype that adds no fields or methods.
 */
package app.core;

import app.session.ValueHolder;

public abstract class BaseReceiver extends ValueHolder {
}
