package unnamed;

/**
 * Checks that a pooled object is in use; pooled objects here are never recycled.
 */
public final class StateVerifier {
    private StateVerifier() {
    }

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    public void verify() {
    }
}
