package unnamed;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A region of {@code size} bytes of a {@link DataSource}, starting at {@code baseOffset}.
 */
public abstract class BaseStreamSource {
    protected final DataSource source;
    protected final long baseOffset;
    protected final long size;

    protected BaseStreamSource(DataSource source, long baseOffset, long size) {
        this.source = source;
        this.baseOffset = baseOffset;
        this.size = size;
    }

    /**
     * Copies up to {@code size} bytes from {@code offset} (relative to the region) into {@code dst}.
     *
     * @return the number of bytes copied.
     */
    public abstract int readInto(int offset, byte[] dst, int dstOffset, int size);

    /**
     * Hands the bytes from {@code offset} (relative to the region) to {@code inflater} as input.
     *
     * @return the number of bytes handed over.
     */
    public abstract int inflate(int offset, Inflater inflater) throws DataFormatException;

    /**
     * Writes {@code length} bytes from the absolute position {@code offset} to {@code out}.
     */
    public abstract void writeTo(OutputSink out, long offset, int length) throws IOException;
}
