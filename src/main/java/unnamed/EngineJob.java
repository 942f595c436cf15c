package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.CallbackException;
import com.bumptech.glide.load.engine.DecodeJob;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A class that manages a load by adding and removing callbacks for the load and notifying
 * callbacks when the load completes.
 *
 * @param <R> The type of resource that will be loaded.
 */
public class EngineJob<R> implements DecodeJob.Callback<R>, ObjectPools.Poolable {
  private static final EngineResourceFactory DEFAULT_FACTORY = new EngineResourceFactory();

  /**回调管理
   * Pairs a {@link ResourceCallback} with the {@link Executor} it is notified on. Equality and
   * hash code depend on the callback only.
   */
  public static final class ResourceCallbackAndExecutor {
    public final ResourceCallback callback;
    public final Executor executor;

    public ResourceCallbackAndExecutor(ResourceCallback callback, Executor executor) {
      this.callback = callback;
      this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof ResourceCallbackAndExecutor) {
        ResourceCallbackAndExecutor other = (ResourceCallbackAndExecutor) o;
        return callback.equals(other.callback);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return callback.hashCode();
    }
  }

  /**回调集合
   * A list of {@link ResourceCallback}s and {@link Executor}s that will be used to notify each
   * {@link ResourceCallback}.
   */
  public static final class CallbackList implements Iterable<ResourceCallbackAndExecutor> {
    private final List<ResourceCallbackAndExecutor> callbacks;

    public CallbackList() {
      this(new ArrayList<>(2));
    }

    public CallbackList(List<ResourceCallbackAndExecutor> callbacks) {
      this.callbacks = callbacks;
    }

    private static ResourceCallbackAndExecutor createCallbackAndExecutor(ResourceCallback cb) {
      return new ResourceCallbackAndExecutor(cb, DirectExecutor.get());
    }

    public void add(ResourceCallback cb, Executor executor) {
      callbacks.add(new ResourceCallbackAndExecutor(cb, executor));
    }

    public void remove(ResourceCallback cb) {
      callbacks.remove(createCallbackAndExecutor(cb));
    }

    public boolean contains(ResourceCallback cb) {
      return callbacks.contains(createCallbackAndExecutor(cb));
    }

    public boolean isEmpty() {
      return callbacks.isEmpty();
    }

    public int size() {
      return callbacks.size();
    }

    @Override
    @NonNull
    public Iterator<ResourceCallbackAndExecutor> iterator() {
      return callbacks.iterator();
    }

    public CallbackList copy() {
      return new CallbackList(new ArrayList<>(callbacks));
    }

    public void clear() {
      callbacks.clear();
    }
  }

  public final CallbackList callbacks = new CallbackList();
  private final StateVerifier stateVerifier = StateVerifier.newInstance();
  private final AtomicInteger pendingCallbacks = new AtomicInteger();

  private final GlideExecutor diskCacheExecutor;
  private final GlideExecutor sourceExecutor;
  private final GlideExecutor sourceUnlimitedExecutor;
  private final GlideExecutor animationExecutor;

  private final EngineJobListener engineJobListener;
  private final EngineResource.Factory resourceListener;
  private final Pools.Pool<EngineJob<?>> pool;
  private final EngineResourceFactory engineResourceFactory;

  private Key key;
  private boolean isCacheable;
  private boolean useUnlimitedSourcePool;
  private boolean useAnimationPool;
  private boolean onlyRetrieveFromCache;
  private Resource<?> resource;
  public DataSource dataSource;
  private boolean hasResource;
  public GlideException exception;
  private boolean hasLoadFailed;
  public EngineResource<?> engineResource;

  private DecodeJob<R> decodeJob;

  private volatile boolean isCancelled;
  private boolean isLoadedFromAlternateCacheKey;

  public EngineJob(
          GlideExecutor diskCacheExecutor,
          GlideExecutor sourceExecutor,
          GlideExecutor sourceUnlimitedExecutor,
          GlideExecutor animationExecutor,
          EngineJobListener engineJobListener,
          EngineResource.Factory resourceListener,
          Pools.Pool<EngineJob<?>> pool) {
    this(
            diskCacheExecutor,
            sourceExecutor,
            sourceUnlimitedExecutor,
            animationExecutor,
            engineJobListener,
            resourceListener,
            pool,
            DEFAULT_FACTORY);
  }

  @VisibleForTesting
  public EngineJob(
          GlideExecutor diskCacheExecutor,
          GlideExecutor sourceExecutor,
          GlideExecutor sourceUnlimitedExecutor,
          GlideExecutor animationExecutor,
          EngineJobListener engineJobListener,
          EngineResource.Factory resourceListener,
          Pools.Pool<EngineJob<?>> pool,
          EngineResourceFactory engineResourceFactory) {
    this.diskCacheExecutor = diskCacheExecutor;
    this.sourceExecutor = sourceExecutor;
    this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
    this.animationExecutor = animationExecutor;
    this.engineJobListener = engineJobListener;
    this.resourceListener = resourceListener;
    this.pool = pool;
    this.engineResourceFactory = engineResourceFactory;
  }

  @VisibleForTesting
  public synchronized EngineJob<R> init(
          Key key,
          boolean isCacheable,
          boolean useUnlimitedSourceGeneratorPool,
          boolean useAnimationPool,
          boolean onlyRetrieveFromCache) {
    this.key = key;
    this.isCacheable = isCacheable;
    this.useUnlimitedSourcePool = useUnlimitedSourceGeneratorPool;
    this.useAnimationPool = useAnimationPool;
    this.onlyRetrieveFromCache = onlyRetrieveFromCache;
    return this;
  }

  public synchronized void start(DecodeJob<R> decodeJob) {
    this.decodeJob = decodeJob;
    /**若任务为加载缓存资源，则直接加载，其它可能为加载原始资源或转型资源**/
    GlideExecutor executor = decodeJob.willDecodeFromCache() ? diskCacheExecutor : getActiveExecutor();
    executor.execute(decodeJob);
  }

  private GlideExecutor getActiveExecutor() {
    return useUnlimitedSourcePool
            ? sourceUnlimitedExecutor
            : (useAnimationPool ? animationExecutor : sourceExecutor);
  }

  private boolean isDone() {
    return hasLoadFailed || hasResource || isCancelled;
  }

  /**
   * 回调管理
   */
  public synchronized void addCallback(final ResourceCallback cb, Executor executor) {
    stateVerifier.verify();
    callbacks.add(cb, executor);
    if (hasResource) {
      incrementPendingCallbacks(1);
      executor.execute(new CallResourceReady(cb));
    } else if (hasLoadFailed) {
      incrementPendingCallbacks(1);
      executor.execute(new CallLoadFailed(cb));
    } else {
      Preconditions.checkArgument(!isCancelled, StringDecoder.decode(""));
    }
  }

  @GuardedBy("this")
  public void notifyCallbackReady(ResourceCallback cb) {
    try {
      cb.onResourceReady(engineResource, dataSource, isLoadedFromAlternateCacheKey);
    } catch (Throwable t) {
      throw new CallbackException(t);
    }
  }

  @GuardedBy("this")
  public void notifyCallbackOfException(ResourceCallback cb) {
    try {
      cb.onLoadFailed(exception);
    } catch (Throwable t) {
      throw new CallbackException(t);
    }
  }

  public void notifyCallbacksOfResult() {
    CallbackList copy;
    Key localKey;
    EngineResource<?> localResource;
    synchronized (this) {
      stateVerifier.verify();
      if (isCancelled) {
        resource.recycle();
        release();
        return;
      } else if (callbacks.isEmpty()) {
        throw new IllegalStateException(StringDecoder.decode(""));
      } else if (hasResource) {
        throw new IllegalStateException(StringDecoder.decode(""));
      }

      engineResource =
              engineResourceFactory.build(
                      resource, isCacheable, key, resourceListener);
      hasResource = true;

      copy = callbacks.copy();
      incrementPendingCallbacks(copy.size() + 1);

      localKey = key;
      localResource = engineResource;
    }
    engineJobListener.onEngineJobComplete(this, localKey, localResource);

    for (final ResourceCallbackAndExecutor entry : copy) {
        // CallResourceReady
      entry.executor.execute(new CallResourceReady(entry.callback));
    }
    decrementPendingCallbacks();
  }

  public void notifyCallbacksOfException() {
    CallbackList copy;
    Key localKey;
    synchronized (this) {
      stateVerifier.verify();
      if (isCancelled) {
        release();
        return;
      } else if (callbacks.isEmpty()) {
        throw new IllegalStateException(StringDecoder.decode(""));
      } else if (hasLoadFailed) {
        throw new IllegalStateException(StringDecoder.decode(""));
      }

      hasLoadFailed = true;

      localKey = key;
      copy = callbacks.copy();
      incrementPendingCallbacks(copy.size() + 1);
    }

    engineJobListener.onEngineJobComplete(this, localKey, null);

    for (final ResourceCallbackAndExecutor entry : copy) {
      entry.executor.execute(new CallLoadFailed(entry.callback));
    }

    decrementPendingCallbacks();
  }

  public void cancel() {
    if (isDone()) {
      return;
    }

    isCancelled = true;
    decodeJob.cancel();
    engineJobListener.onEngineJobCancelled(this, key);
  }

  @Override
  public void onResourceReady(Resource<R> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey) {
    synchronized (this) {
        // 加载完成的资源
      this.resource = resource;
        // 数据源
      this.dataSource = dataSource;
        // 资源是否由备用缓存键加载
      this.isLoadedFromAlternateCacheKey = isLoadedFromAlternateCacheKey;
    }
    notifyCallbacksOfResult();
  }

  @Override
  public void onLoadFailed(GlideException e) {
    synchronized (this) {
      exception = e;
    }
    notifyCallbacksOfException();
  }

  @Override
  public void reschedule(DecodeJob<?> job) {
    getActiveExecutor().execute(job);
  }

  public synchronized boolean isCancelled() {
    return isCancelled;
  }

  @Override
  @NonNull
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  /**需要先执行此方法，防止在回调线程执行过程中，数量减为0，其他线程调用解锁，将resource释放导致异常**/
  public synchronized void incrementPendingCallbacks(int count) {
    Preconditions.checkArgument(isDone(), StringDecoder.decode(""));
    if (pendingCallbacks.getAndAdd(count) == 0) {
      if (engineResource != null) {
        engineResource.acquire();
      }
    }
  }

  public void decrementPendingCallbacks() {
    EngineResource<?> toRelease = null;
    synchronized (this) {
      stateVerifier.verify();
      Preconditions.checkArgument(isDone(), StringDecoder.decode(""));
      int decremented = pendingCallbacks.decrementAndGet();
      Preconditions.checkArgument(decremented >= 0, StringDecoder.decode(""));
      if (decremented == 0) {
        toRelease = engineResource;
        release();
      }
    }
    if (toRelease != null) {
      toRelease.release();
    }
  }

  private synchronized void release() {
    if (key == null) {
      throw new IllegalArgumentException();
    }
    callbacks.clear();
    key = null;
    engineResource = null;
    resource = null;
    hasLoadFailed = false;
    isCancelled = false;
    hasResource = false;
    isLoadedFromAlternateCacheKey = false;
    decodeJob.release(false);
    decodeJob = null;
    exception = null;
    dataSource = null;
    pool.release(this);
  }

  @VisibleForTesting
  public static class EngineResourceFactory {
    public <R> EngineResource<R> build(
      Resource<R> resource,
      boolean isMemoryCacheable,
      Key key,
      EngineResource.Factory resourceListener) {
      return new EngineResource<>(resource, isMemoryCacheable, true, key, resourceListener);
    }
  }

  /**
   * 回调线程，执行成功失败
   */
    public class CallResourceReady implements Runnable {

    private final ResourceCallback callback;

    public CallResourceReady(ResourceCallback callback) {
      this.callback = callback;
    }

    @Override
    public void run() {
        // 加锁
      synchronized (callback.getLock()) {
        synchronized (EngineJob.this) {
          if (callbacks.contains(callback)) {
            engineResource.acquire();
            notifyCallbackReady(callback);
            removeCallback(callback);
          }
            // 计数器减1
          decrementPendingCallbacks();
        }
      }
    }
  }

    public class CallLoadFailed implements Runnable {
    private final ResourceCallback callback;

    public CallLoadFailed(ResourceCallback callback) {
      this.callback = callback;
    }

    @Override
    public void run() {
      synchronized (callback.getLock()) {
        synchronized (EngineJob.this) {
          if (callbacks.contains(callback)) {
            notifyCallbackOfException(callback);
          }
          decrementPendingCallbacks();
        }
      }
    }
  }

  public synchronized void removeCallback(ResourceCallback cb) {
    stateVerifier.verify();
    callbacks.remove(cb);
    if (callbacks.isEmpty()) {
      cancel();
      if (!hasResource && !hasLoadFailed) {
        return;
      }
      if (pendingCallbacks.get() == 0) {
        release();
      }
    }
  }

  /**
   * 是否只从缓存中加载
   */
  public boolean onlyRetrieveFromCache() {
    return onlyRetrieveFromCache;
  }
}
