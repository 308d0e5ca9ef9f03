/*
 * Decrypts the stored payload of an enveloped message with one recipient key. Subclasses supply
 * the cipher through createCipher, and getContent streams the ciphertext through that cipher and
 * collects the plaintext into a byte array. The constructor does not set the recipient field;
 * RecipientIndex later groups contents by it.
 */
package app.crypto;

import common.StreamUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.crypto.Cipher;

import org.bouncycastle.cms.CMSException;

import content.ContentBytes;
import crypto.CipherStream;
import app.holder.ComponentHolder;
import keys.RecipientKey;
import pair.ValueHolder;
import x509.AlgorithmId;

public abstract class EnvelopedContent {
    public final AlgorithmId keyAlgorithm;
    public final AlgorithmId contentAlgorithm;
    public final ComponentHolder parameters;
    /**
     * Mutable and null until something assigns it; RecipientIndex uses it as a map key, so its
     * equals and hashCode decide grouping.
     */
    public RecipientBase recipient;

    public EnvelopedContent(AlgorithmId keyAlgorithm, AlgorithmId contentAlgorithm, ComponentHolder parameters) {
        this.keyAlgorithm = keyAlgorithm;
        this.contentAlgorithm = contentAlgorithm;
        this.parameters = parameters;
    }

    /**
     * Must return a holder whose value is itself a ValueHolder wrapping an initialized
     * javax.crypto.Cipher. getContent unwraps both levels and casts, so any other shape fails with
     * ClassCastException.
     */
    public abstract ValueHolder createCipher(RecipientKey key);

    public final byte[] getContent(RecipientKey key) throws CMSException {
        try {
            ValueHolder cipherHolder = createCipher(key);
            // The payload must be ContentBytes holding a byte[]. Any other type raises
            // ClassCastException, which is not converted to CMSException.
            ContentBytes encrypted = (ContentBytes) this.parameters.payload;
            ByteArrayInputStream stream = new ByteArrayInputStream((byte[]) encrypted.data);
            ValueHolder cipherValue = (ValueHolder) cipherHolder.value;
            CipherStream cipherStream = new CipherStream(stream, (Cipher) cipherValue.value);
            // Decryption happens lazily as the stream is read, and the 32768-byte buffer lets the
            // cipher stream be pulled in large blocks.
            ContentStream contentStream = new ContentStream(new BufferedInputStream(cipherStream, 32768));
            int limit = StreamDefaults.LIMIT;
            return StreamUtils.readAll(contentStream);
        } catch (IOException e) {
            // Any IOException from the read chain is rethrown with its message and cause attached.
            throw new CMSException("unable to parse internal stream: " + e.getMessage(), e);
        }
    }
}
