/*
 * Wraps an X.509 algorithm identifier in a small immutable holder and provides shared instances
 * for the block ciphers used here. Callers can reuse one object per algorithm instead of building
 * identifiers each time.
 */
package app.crypto;

import asn1.NullParameters;
import oids.ObjectIds;
import x509.AlgorithmId;

public final class AlgorithmSpec {
    /**
     * Each constant pairs a CBC cipher's object id with the shared NULL parameters object, so no
     * cipher parameters travel inside the identifier.
     */
    public static final AlgorithmSpec DES_EDE_CBC = new AlgorithmSpec(new AlgorithmId(ObjectIds.DES_EDE_CBC, NullParameters.INSTANCE));
    public static final AlgorithmSpec AES_128_CBC = new AlgorithmSpec(new AlgorithmId(ObjectIds.AES_128_CBC, NullParameters.INSTANCE));
    public static final AlgorithmSpec AES_192_CBC = new AlgorithmSpec(new AlgorithmId(ObjectIds.AES_192_CBC, NullParameters.INSTANCE));
    public static final AlgorithmSpec AES_256_CBC = new AlgorithmSpec(new AlgorithmId(ObjectIds.AES_256_CBC, NullParameters.INSTANCE));
    public static final AlgorithmSpec RC2_CBC = new AlgorithmSpec(new AlgorithmId(ObjectIds.RC2_CBC, NullParameters.INSTANCE));
    public final AlgorithmId algorithm;

    public AlgorithmSpec(AlgorithmId algorithm) {
        this.algorithm = algorithm;
    }
}
