/*
 * An abstract AdLoaderPool that only forwards an optional placement to its superclass constructor.
 */
package unnamed;

public abstract class PrimaryFactory extends AdLoaderPool {
    public PrimaryFactory() {
    }

    public PrimaryFactory(String placement) {
        super(placement);
    }
}
