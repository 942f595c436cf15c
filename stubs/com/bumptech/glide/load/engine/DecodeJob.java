// Stand-in for Glide's DecodeJob (com.bumptech.glide.load.engine), which the served Glide keeps package-private:
// willDecodeFromCache(), cancel() and release(boolean), the members EngineJob calls.
// It decodes by calling the decoder it was given and hands the resource, or the failure, to its callback.
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import unnamed.Resource;

public class DecodeJob<R> implements Runnable {
    private final Callback<R> callback;
    private final DataSource dataSource;
    private final Callable<Resource<R>> decoder;
    private volatile boolean isCancelled;
    private volatile boolean isReleased;

    /**
     * Hears the result of a decode job.
     */
    public interface Callback<R> {
        void onResourceReady(Resource<R> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

        void onLoadFailed(GlideException e);

        void reschedule(DecodeJob<?> job);
    }

    public DecodeJob(Callback<R> callback, DataSource dataSource, Callable<Resource<R>> decoder) {
        this.callback = callback;
        this.dataSource = dataSource;
        this.decoder = decoder;
    }

    public boolean willDecodeFromCache() {
        return dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.RESOURCE_DISK_CACHE;
    }

    public void cancel() {
        isCancelled = true;
    }

    public void release(boolean isRemovedFromQueue) {
        isReleased = true;
    }

    @Override
    public void run() {
        if (isReleased) {
            return;
        }
        if (isCancelled) {
            callback.onLoadFailed(new GlideException(new CancellationException()));
            return;
        }
        Resource<R> resource;
        try {
            resource = decoder.call();
        } catch (Exception e) {
            callback.onLoadFailed(new GlideException(e));
            return;
        }
        callback.onResourceReady(resource, dataSource, false);
    }
}
