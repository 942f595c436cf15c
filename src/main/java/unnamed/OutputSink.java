package unnamed;

import java.io.IOException;

/**
 * Receives bytes; lends the buffer a writer fills before each write.
 */
public interface OutputSink {
    byte[] getBuffer();

    void write(byte[] b, int off, int len) throws IOException;
}
