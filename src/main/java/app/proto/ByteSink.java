/*
 * Abstract destination that takes len bytes of bytes, starting at off.
 */
package app.proto;

import java.io.IOException;

public abstract class ByteSink {

    public abstract void write(byte[] bytes, int off, int len) throws IOException;
}
