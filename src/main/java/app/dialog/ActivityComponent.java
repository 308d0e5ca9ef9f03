/*
 * Empty interface that declares no members, so it serves only as a type.
 */
package app.dialog;

public interface ActivityComponent {
}
