/*
 * Six fixed ObjectIdentifier constants sharing one arc prefix, created once when the interface
 * initializes.
 */
package oid;

import asn1.ObjectIdentifier;

public interface OidRegistry {
    /**
     * Two groups of three: this group ends in 1.1.1 with final arcs 2 to 4, the Delta group in
     * 1.1.3 with the same final arcs.
     */
    public static final ObjectIdentifier policyOidAlpha = new ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    public static final ObjectIdentifier policyOidBeta = new ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    public static final ObjectIdentifier policyOidGamma = new ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    public static final ObjectIdentifier policyOidDelta = new ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    public static final ObjectIdentifier policyOidEpsilon = new ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    public static final ObjectIdentifier policyOidZeta = new ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
