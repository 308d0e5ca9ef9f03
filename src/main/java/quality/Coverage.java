/*
 * Three coverage levels, declared in the order FULL, MINIMUM, NONE.
 */
package quality;

public enum Coverage {
    FULL,
    MINIMUM,
    NONE;

    Coverage() {
    }
}
