/*
 * An EnvelopedContent whose createCipher throws ClassCastException on every call. Because
 * getContent catches only IOException, calling it on this class ends with that exception rather
 * than plaintext. A static initializer fills block-size and key-size tables keyed by algorithm
 * object id.
 */
package app.crypto;

import java.util.HashMap;

import asn1.ObjectId;
import app.holder.ComponentHolder;
import keys.RecipientKey;
import pair.ValueHolder;
import x509.AlgorithmId;

public final class SymmetricEnvelopedContent extends EnvelopedContent {
    @Override
    public final ValueHolder createCipher(RecipientKey key) {
        throw new ClassCastException();
    }

    public SymmetricEnvelopedContent(AlgorithmId keyAlgorithm, AlgorithmId contentAlgorithm, ComponentHolder parameters) {
        super(keyAlgorithm, contentAlgorithm, parameters);
    }

    static {
        // Block sizes are in bytes: 8 for triple DES and 16 for each AES variant. Key sizes below
        // are in bits, with triple DES counted as 192.
        HashMap blockSizes = new HashMap();
        HashMap keySizes = new HashMap();
        ObjectId desEde3 = Algorithms.DES_EDE3;
        blockSizes.put(desEde3, Integer.valueOf(8));
        ObjectId aes128 = Algorithms.AES128;
        blockSizes.put(aes128, Integer.valueOf(16));
        ObjectId aes192 = Algorithms.AES192;
        blockSizes.put(aes192, Integer.valueOf(16));
        ObjectId aes256 = Algorithms.AES256;
        blockSizes.put(aes256, Integer.valueOf(16));
        keySizes.put(desEde3, Integer.valueOf(192));
        keySizes.put(aes128, Integer.valueOf(128));
        keySizes.put(aes192, Integer.valueOf(192));
        keySizes.put(aes256, Integer.valueOf(256));
    }
}
