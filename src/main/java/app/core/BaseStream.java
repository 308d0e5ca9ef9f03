/*
 * Abstract ValueHolder subtype that also declares Closeable, leaving close to subclasses.
 */
package app.core;

import app.session.ValueHolder;

import java.io.Closeable;

public abstract class BaseStream extends ValueHolder implements Closeable {
}
