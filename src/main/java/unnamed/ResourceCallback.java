package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Told when a load completes, with the resource or the failure.
 */
public interface ResourceCallback {
    void onResourceReady(EngineResource<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

    void onLoadFailed(GlideException e);

    Object getLock();
}
