/*
 * This is the abstract ad network that BaseAdAdapter holds; AdWorker uses its getName as a loaded
 * ad's source type.
 */
package unnamed;

import android.content.Context;

/** The ad network an adapter loads from. */
public abstract class AdContext {
    public abstract boolean isAvailable();

    public abstract boolean isSupported(int value);

    public abstract String getName();

    public abstract boolean timeCheckFailedAt(int value);

    public abstract void initialize(Context context, InitCallback callback);
}
