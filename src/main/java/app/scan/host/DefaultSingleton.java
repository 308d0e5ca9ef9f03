/*
 * Exposes one eagerly created, shared instance through a static field.
 */
package app.scan.host;

public final class DefaultSingleton extends SingletonBase {
    public static final DefaultSingleton instance = new DefaultSingleton();
}
