/*
 * Empty marker type; HiltViewBindingFragment casts its component to it before injection.
 */
package app.paywall;

public interface GeneratedEntryPoint {}
