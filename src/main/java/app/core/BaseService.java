/*
 * Abstract subtype of ValueHolder with no members of its own.
 */
package app.core;

import app.session.ValueHolder;

public abstract class BaseService extends ValueHolder {
}
