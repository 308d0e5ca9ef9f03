/*
 * Declares an empty abstract type with no members, usable only as a base.
 */
package app.codec;

public abstract class PlaceholderBaseEf {}
