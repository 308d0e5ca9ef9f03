/*
 * Abstract ValueHolder subtype; it declares nothing beyond what it inherits.
 */
package app.core;

import app.session.ValueHolder;

public abstract class BaseWorker extends ValueHolder {
}
