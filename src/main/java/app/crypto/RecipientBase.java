/*
 * Common supertype for the recipient matchers held by EnvelopedContent; it adds nothing to
 * Matcher.
 */
package app.crypto;

import matching.Matcher;

public abstract class RecipientBase implements Matcher {
}
