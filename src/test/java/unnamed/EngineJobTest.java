/*
 * Tests EngineJob, which runs a DecodeJob on an executor chosen by the decode's data source. It
 * then hands the result or failure to each callback on that callback's own executor and reports to
 * its EngineJobListener. Here the executors append to lists, so each step runs only when the test
 * takes a Runnable off a queue, and the two remaining executors throw if used. Recorder acts as
 * both listener and EngineResource.Factory and keeps the last completed, cancelled and released
 * values. The pool shows when the job has been given back for reuse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DecodeJob;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EngineJobTest {
    /**
     * An empty Key and a no-op Resource are enough, because the tests compare them only by
     * identity.
     */
    private final Key key = new Key() {
    };
    private final Resource<String> resource = () -> {
    };
    private final List<Runnable> diskCacheQueue = new ArrayList<>();
    private final List<Runnable> sourceQueue = new ArrayList<>();
    private final List<Runnable> callbackQueue = new ArrayList<>();
    /**
     * pool.acquire returns the job only after the job has released itself into the pool, so a null
     * from it means the job is still in use.
     */
    private final Pools.SimplePool<EngineJob<?>> pool = new Pools.SimplePool<>(2);
    private final Recorder recorder = new Recorder();

    private static class Recorder implements EngineJobListener, EngineResource.Factory {
        EngineJob<?> completedJob;
        EngineResource<?> completedResource;
        EngineJob<?> cancelledJob;
        Key cancelledKey;
        EngineResource<?> released;

        @Override
        public void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource) {
            completedJob = engineJob;
            completedResource = resource;
        }

        @Override
        public void onEngineJobCancelled(EngineJob<?> engineJob, Key key) {
            cancelledJob = engineJob;
            cancelledKey = key;
        }

        @Override
        public void onResourceReleased(Key key, EngineResource<?> resource) {
            released = resource;
        }
    }

    private static class Callback implements ResourceCallback {
        EngineResource<?> resource;
        DataSource dataSource;
        GlideException failure;

        @Override
        public void onResourceReady(EngineResource<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey) {
            this.resource = resource;
            this.dataSource = dataSource;
        }

        @Override
        public void onLoadFailed(GlideException e) {
            failure = e;
        }

        @Override
        public Object getLock() {
            return this;
        }
    }

    private EngineJob<String> newJob() {
        // The third and fourth executors throw AssertionError if any test sends work to them.
        GlideExecutor unused = new GlideExecutor(command -> {
            throw new AssertionError();
        });
        return new EngineJob<String>(new GlideExecutor(diskCacheQueue::add), new GlideExecutor(sourceQueue::add),
                unused, unused, recorder, recorder, pool).init(key, true, false, false, false);
    }

    private void startAndDecode(EngineJob<String> job, DecodeJob<String> decodeJob) {
        job.start(decodeJob);
        // For a REMOTE source, start queues the decode on the source executor, and running the
        // first queued Runnable performs the decode on the test thread.
        sourceQueue.remove(0).run();
    }

    @Test
    public void startRunsCacheDecodesOnDiskCacheExecutorAndOthersOnSourceExecutor() {
        EngineJob<String> fromCache = newJob();
        // A RESOURCE_DISK_CACHE decode is expected on the disk cache queue, and the REMOTE one
        // below on the source queue.
        DecodeJob<String> cacheDecode = new DecodeJob<>(fromCache, DataSource.RESOURCE_DISK_CACHE, () -> resource);
        fromCache.start(cacheDecode);
        EngineJob<String> fromSource = newJob();
        DecodeJob<String> sourceDecode = new DecodeJob<>(fromSource, DataSource.REMOTE, () -> resource);
        fromSource.start(sourceDecode);

        assertEquals(List.of(cacheDecode), diskCacheQueue);
        assertEquals(List.of(sourceDecode), sourceQueue);
    }

    @Test
    public void readyResourceReachesEveryCallbackAcquiredAndIsReleasedAfterThem() {
        EngineJob<String> job = newJob();
        Callback queued = new Callback();
        Callback direct = new Callback();
        // queued defers delivery to callbackQueue, while direct is told at once through
        // DirectExecutor.
        job.addCallback(queued, callbackQueue::add);
        job.addCallback(direct, DirectExecutor.get());
        startAndDecode(job, new DecodeJob<>(job, DataSource.REMOTE, () -> resource));

        EngineResource<?> engineResource = recorder.completedResource;
        assertSame(job, recorder.completedJob);
        assertNotNull(engineResource);
        assertSame(engineResource, direct.resource);
        assertEquals(DataSource.REMOTE, direct.dataSource);
        // Until the queued callback has run, the job is not back in the pool; it returns only
        // after every callback has been told.
        assertNull(queued.resource);
        assertNull(pool.acquire());

        callbackQueue.remove(0).run();
        assertSame(engineResource, queued.resource);
        assertSame(job, pool.acquire());

        // The resource is acquired once per callback, so the listener sees it released only after
        // the second callback releases it.
        direct.resource.release();
        assertNull(recorder.released);
        queued.resource.release();
        assertSame(engineResource, recorder.released);
    }

    @Test
    public void callbackAddedAfterResourceIsReadyIsStillTold() {
        EngineJob<String> job = newJob();
        job.addCallback(new Callback(), callbackQueue::add);
        startAndDecode(job, new DecodeJob<>(job, DataSource.REMOTE, () -> resource));

        Callback late = new Callback();
        // A callback added after completion is told at once on its own executor, without a new
        // decode.
        job.addCallback(late, DirectExecutor.get());
        assertSame(recorder.completedResource, late.resource);
    }

    @Test
    public void failureReachesEveryCallbackIncludingOneAddedLate() {
        IOException cause = new IOException();
        EngineJob<String> job = newJob();
        Callback queued = new Callback();
        job.addCallback(queued, callbackQueue::add);
        startAndDecode(job, new DecodeJob<>(job, DataSource.REMOTE, () -> {
            // The decode throws, and the job still reports completion to the listener, with a null
            // resource.
            throw cause;
        }));
        assertSame(job, recorder.completedJob);
        assertNull(recorder.completedResource);

        Callback late = new Callback();
        job.addCallback(late, DirectExecutor.get());
        // Each callback gets a GlideException whose cause is the IOException thrown by the decode.
        assertSame(cause, late.failure.getCause());
        callbackQueue.remove(0).run();
        assertSame(cause, queued.failure.getCause());
        // Once the queued callback has run, the job returns to the pool, as it does on success.
        assertSame(job, pool.acquire());
    }

    @Test
    public void removingLastCallbackCancelsJobAndReleasesItWhenDecodeReturns() {
        EngineJob<String> job = newJob();
        Callback callback = new Callback();
        job.addCallback(callback, DirectExecutor.get());
        // The supplier throws AssertionError, so the later run passes only if the cancelled decode
        // never calls it.
        job.start(new DecodeJob<>(job, DataSource.REMOTE, () -> {
            throw new AssertionError();
        }));

        // Removing the only callback cancels the job and reports it with its key to the listener
        // at once, before the decode has run.
        job.removeCallback(callback);
        assertTrue(job.isCancelled());
        assertSame(job, recorder.cancelledJob);
        assertSame(key, recorder.cancelledKey);

        // Running the queued decode after the cancel tells no callback and reports no completion,
        // but it does give the job back to the pool.
        sourceQueue.remove(0).run();
        assertNull(callback.failure);
        assertNull(recorder.completedJob);
        assertSame(job, pool.acquire());
    }
}
