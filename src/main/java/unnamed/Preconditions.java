/*
 * Static argument checks that fail at once. checkNotNull returns its argument or throws
 * NullPointerException, and checkArgument throws IllegalArgumentException with the message when
 * the expression is false.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    @NonNull
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException();
        }
        return arg;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
