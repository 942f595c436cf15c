/*
 * An abstract AdLoaderPool that forwards an optional placement to its superclass constructor.
 */
package unnamed;

public abstract class SecondaryFactory extends AdLoaderPool {
    public SecondaryFactory() {
    }

    public SecondaryFactory(String placement) {
        super(placement);
    }
}
