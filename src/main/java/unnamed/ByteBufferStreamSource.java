package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * 基于ByteBuffer的数据源
 */
public final class ByteBufferStreamSource extends BaseStreamSource {

    private final ByteBuffer buffer;

    public ByteBufferStreamSource(DataSource source, long baseOffset, ByteBuffer buffer) {
        super(source, baseOffset, buffer.capacity());
        this.buffer = buffer;
    }

    @Override
    public int readInto(int offset, byte[] dst, int dstOffset, int size) {
        ByteBuffer buffer = this.buffer.slice();
        ((Buffer) buffer).position(offset);
        final int readSize = Math.min(buffer.remaining(), size);
        buffer.get(dst, dstOffset, readSize);
        return readSize;
    }

    @Override
    public int inflate(int offset, Inflater inflater) throws DataFormatException {
        ByteBuffer buffer = this.buffer.slice();
        ((Buffer) buffer).position(offset);
        final int size = Math.min(buffer.remaining(), 512);
        byte[] arr = new byte[size];
        buffer.get(arr, 0, size);
        inflater.setInput(arr, 0, size);
        return size;
    }

    @Override
    public void writeTo(OutputSink out, long offset, int length) throws IOException {
        ByteBuffer buffer = this.buffer.slice();
        ((Buffer) buffer).position((int) (offset - baseOffset));
        int cnt;
        while (length > 0) {
            byte[] buf = out.getBuffer();
            cnt = Math.min(length, buf.length);
            buffer.get(buf, 0, cnt);
            out.write(buf, 0, cnt);
            length -= cnt;
        }
    }

}
