/*
 * One shared instance that exposes fixed message strings, such as the error text for an empty
 * path.
 */
package unnamed;

/**
 * Messages of the library classes.
 */
public class TextBundle {
    private static final TextBundle INSTANCE = new TextBundle();

    public final String emptyPathError = "Empty path not permitted";

    public static TextBundle get() {
        return INSTANCE;
    }
}
