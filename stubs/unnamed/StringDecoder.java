// Stand-in: the app hides its strings behind this class, and no working decoder is written for it.
// Both methods hand back what they are given, so the hidden literals stay as they are.
package unnamed;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String huren(String value) {
        return value;
    }
}
