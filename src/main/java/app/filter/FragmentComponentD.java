/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package app.filter;

public interface FragmentComponentD {

}
