package unnamed;

/**
 * A loaded resource that can be recycled when nobody uses it any more.
 *
 * @param <Z> The type of the resource.
 */
public interface Resource<Z> {
    void recycle();
}
