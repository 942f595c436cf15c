package unnamed;

/**
 * Wraps a resource and counts who holds it; the last release hands it to the factory.
 *
 * @param <Z> The type of the wrapped resource.
 */
public class EngineResource<Z> {
    private final Resource<Z> resource;
    private final boolean isMemoryCacheable;
    private final boolean isRecyclable;
    private final Key key;
    private final Factory factory;
    private int acquired;

    /**
     * Hears when nobody holds a resource any more.
     */
    public interface Factory {
        void onResourceReleased(Key key, EngineResource<?> resource);
    }

    public EngineResource(Resource<Z> resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, Factory factory) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.factory = factory;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public void release() {
        boolean isLast;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException();
            }
            isLast = --acquired == 0;
        }
        if (isLast) {
            factory.onResourceReleased(key, this);
        }
    }
}
