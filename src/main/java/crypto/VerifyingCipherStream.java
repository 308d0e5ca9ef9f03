/*
 * Decrypts bytes from a byte-array stream through a javax.crypto Cipher and hands out the
 * plaintext in chunks. The read methods and skip take bytes from the output array between
 * outputPos and outputEnd. When that range is drained, fillOutput pushes input through
 * cipher.update until some plaintext appears. At the end of input, finishCipher runs doFinal once
 * and turns a GeneralSecurityException into InvalidCipherTextIOException. close also runs doFinal
 * if reading stopped early, so an error from the final cipher step is still thrown to the caller.
 */
package crypto;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public final class VerifyingCipherStream
        extends FilterInputStream
{
    public final Cipher cipher;
    /**
     * Input is pulled from the wrapped stream in blocks of at most 512 bytes.
     */
    public final byte[] inputBuffer = new byte[512];
    public byte[] output;
    /**
     * output[outputPos..outputEnd) is the decrypted data not yet returned; both reset to 0 on each
     * refill and on close.
     */
    public int outputPos, outputEnd;
    /**
     * Once true, fillOutput returns -1 and doFinal is never called again.
     */
    public boolean finished = false;

    /**
     * Create a cipher input stream that decrypts with the given {@link Cipher}.
     *
     * @param input the data that will be decrypted as it's read from this input stream.
     * @param cipher the cipher mode that will perform the decryption.
     */
    public VerifyingCipherStream(ByteArrayInputStream input, Cipher cipher)
    {
        super(input);
        this.cipher = cipher;
    }

    @Override
    public final int available()
    {
        // Counts only buffered plaintext, not input still waiting in the wrapped stream, so 0 does
        // not mean end of data.
        return outputEnd - outputPos;
    }

    @Override
    public final void close() throws IOException
    {
        try
        {
            in.close();
        }
        finally
        {
            // Runs in finally so doFinal still happens even if closing the wrapped stream throws.
            if (!finished)
            {
                finishCipher();
            }
        }

        outputPos = outputEnd = 0;
    }

    public final byte[] finishCipher() throws InvalidCipherTextIOException
    {
        try
        {
            byte[] bytes = null;

            if (!finished)
            {
                // Set before doFinal, so a failing doFinal is not retried by a later read or
                // close.
                finished = true;
                bytes = cipher.doFinal();
            }

            return bytes;
        }
        catch (GeneralSecurityException e)
        {
            throw new InvalidCipherTextIOException(e.getMessage(), e);
        }
    }

    public final int fillOutput()
            throws IOException
    {
        if (finished)
        {
            // Nothing more to read
            return -1;
        }

        outputPos = outputEnd = 0;

        // update can return null or an empty array while the cipher holds a partial block, so
        // input keeps being read until plaintext appears or input ends.
        for (;;)
        {
            int numBytes = in.read(inputBuffer);
            if (numBytes == -1)
            {
                break;
            }

            output = cipher.update(inputBuffer, 0, numBytes);
            if (output != null)
            {
                outputEnd = output.length;
            }

            if (outputEnd != 0)
            {
                break;
            }
        }

        // Input ran out with no plaintext, so doFinal releases whatever the cipher held back, such
        // as a last block kept for padding removal.
        if (outputEnd == 0)
        {
            output = finishCipher();
            if (output != null && output.length != 0)
            {
                outputEnd = output.length;
            }
            else
            {
                return -1;
            }
        }

        return outputEnd;
    }

    @Override
    public final boolean markSupported()
    {
        return false;
    }

    @Override
    public final void mark(int readLimit)
    {
        // Cannot reset a cipher
    }

    @Override
    public final void reset()
    {
        // Cannot reset a cipher
    }

    @Override
    public final int read() throws IOException
    {
        if (outputPos >= outputEnd)
        {
            if (fillOutput() < 0)
            {
                return -1;
            }
        }

        return output[outputPos++] & 0xFF;
    }

    @Override
    public final int read(byte[] buf, int off, int len)
            throws IOException
    {
        if (outputPos >= outputEnd)
        {
            if (fillOutput() < 0)
            {
                return -1;
            }
        }

        // Copies only what is already buffered and does not refill mid-call, so the result can be
        // shorter than len.
        int numBytes = Math.min(len, available());
        System.arraycopy(output, outputPos, buf, off, numBytes);
        outputPos += numBytes;

        return numBytes;
    }

    @Override
    public final long skip(long n)
    {
        if (n <= 0)
        {
            return 0;
        }

        // Skips only buffered bytes and never reads further input; with an empty buffer it returns
        // 0 even when more data remains.
        int numBytes = (int)Math.min(n, available());
        outputPos += numBytes;

        return numBytes;
    }
}
