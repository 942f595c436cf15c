/*
 * Tests ByteBufferStreamSource, which reads a byte buffer as a region whose first byte sits at a
 * base offset. readInto copies a range into an array, inflate feeds a compressed range to an
 * Inflater, and writeTo pushes a range to an OutputSink through the sink's own buffer.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.junit.Test;

public class ByteBufferStreamSourceTest {
    private static final byte[] DATA = {10, 11, 12, 13, 14, 15, 16, 17};

    private static ByteBufferStreamSource source(byte[] bytes, long baseOffset) {
        // The DataSource is an empty anonymous implementation, because these tests read only the
        // wrapped buffer.
        return new ByteBufferStreamSource(new DataSource() { }, baseOffset, ByteBuffer.wrap(bytes));
    }

    @Test
    public void readIntoCopiesFromTheOffsetUpToTheRegionEnd() {
        byte[] dst = new byte[6];
        // Reading from offset 2 copies three bytes, 12, 13 and 14, into dst[1] to dst[3], and the
        // other slots stay 0.
        assertEquals(3, source(DATA, 0).readInto(2, dst, 1, 3));
        assertArrayEquals(new byte[] {0, 12, 13, 14, 0, 0}, dst);
        // From offset 6 only 16 and 17 remain in the 8-byte region, so asking for five copies two
        // and puts 17 at dst[1].
        assertEquals(2, source(DATA, 0).readInto(6, dst, 0, 5));
        assertEquals(17, dst[1]);
    }

    @Test
    public void inflateFeedsTheCompressedRegion() throws Exception {
        Deflater deflater = new Deflater();
        deflater.setInput(DATA);
        deflater.finish();
        byte[] packed = new byte[64];
        // The deflated bytes start at index 3, and the copy is cut to 3 + len bytes, so the region
        // ends exactly where the compressed stream ends.
        int len = deflater.deflate(packed, 3, 61);
        Inflater inflater = new Inflater();
        // inflate returns how many compressed bytes it fed, which equals len.
        assertEquals(len, source(Arrays.copyOf(packed, 3 + len), 0).inflate(3, inflater));
        byte[] out = new byte[DATA.length];
        assertEquals(DATA.length, inflater.inflate(out));
        assertArrayEquals(DATA, out);
    }

    @Test
    public void writeToSendsTheRangeInBufferSizedChunks() throws Exception {
        final ByteArrayOutputStream got = new ByteArrayOutputStream();
        final int[] writes = {0};
        OutputSink sink = new OutputSink() {
            private final byte[] buf = new byte[2];

            @Override
            public byte[] getBuffer() {
                return buf;
            }

            @Override
            public void write(byte[] b, int off, int len) {
                got.write(b, off, len);
                writes[0]++;
            }
        };
        // Base offset 100 maps position 101 to DATA[1]. Five bytes through a 2-byte buffer take
        // writes of 2, 2 and 1, so three writes.
        source(DATA, 100).writeTo(sink, 101, 5);
        assertArrayEquals(new byte[] {11, 12, 13, 14, 15}, got.toByteArray());
        assertEquals(3, writes[0]);
    }
}
