package unnamed;

import androidx.annotation.NonNull;

/**
 * Types for objects kept in a pool.
 */
public final class ObjectPools {
    private ObjectPools() {
    }

    /**
     * An object kept in a pool, with the verifier that tells whether it is in use.
     */
    public interface Poolable {
        @NonNull
        StateVerifier getVerifier();
    }
}
