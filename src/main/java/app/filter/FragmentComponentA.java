/*
 * Empty interface; InjectedFragmentBase7 casts its fetched component to this type.
 */
package app.filter;

public interface FragmentComponentA {

}
