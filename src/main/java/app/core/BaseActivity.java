/*
 * Abstract subtype of ValueHolder that adds no members of its own.
 */
package app.core;

import app.session.ValueHolder;

public abstract class BaseActivity extends ValueHolder {
}
