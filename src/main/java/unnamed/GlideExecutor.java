package unnamed;

import java.util.concurrent.Executor;

/**
 * The executor a load runs its decode jobs on; it hands each task to the executor it wraps.
 */
public final class GlideExecutor implements Executor {
    private final Executor delegate;

    public GlideExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
