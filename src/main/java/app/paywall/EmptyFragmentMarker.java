/*
 * Final class with no members, so it serves only as a type.
 */
package app.paywall;

public final class EmptyFragmentMarker {}
