/*
 * Abstract base that adds nothing to RegexSupport.
 */
package regex;

public abstract class MatchResultBase extends RegexSupport {
}
