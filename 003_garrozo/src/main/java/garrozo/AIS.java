package garrozo;

import java.io.InputStream;

// Input stream backed by a native handle; the field is read there by name.
public final class AIS extends InputStream {
    /**
     * The native handle is supplied by the caller and is final, so each stream always wraps the
     * same handle.
     */
    private final long s;

    public AIS(long s) {
        this.s = s;
    }

    @Override
    public native boolean markSupported();

    @Override
    public native int read();

    @Override
    public native int read(byte[] bytes, int off, int len);

    @Override
    public native long skip(long n);

    @Override
    public native int available();

    @Override
    public native void reset();

    @Override
    public native void close();

    @Override
    public native void mark(int readlimit);
}
