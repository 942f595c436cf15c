package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteEncoder {
    private ByteEncoder() {
    }

    /**
     * @return the UTF-8 bytes of {@code str}.
     */
    public static byte[] encode(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }
}
