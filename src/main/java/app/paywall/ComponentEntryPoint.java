/*
 * Empty marker type; HiltInjectedService casts its component to it before injection.
 */
package app.paywall;

public interface ComponentEntryPoint {}
