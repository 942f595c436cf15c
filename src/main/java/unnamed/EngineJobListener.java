package unnamed;

/**
 * Hears when an {@link EngineJob} completes or is cancelled.
 */
public interface EngineJobListener {
    void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource);

    void onEngineJobCancelled(EngineJob<?> engineJob, Key key);
}
