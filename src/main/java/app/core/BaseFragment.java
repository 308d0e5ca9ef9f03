/*
 * Abstract subtype of ValueHolder; it declares nothing beyond what it inherits.
 */
package app.core;

import app.session.ValueHolder;

public abstract class BaseFragment extends ValueHolder {
}
