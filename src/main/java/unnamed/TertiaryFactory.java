/*
 * An abstract AdLoaderPool that forwards an optional placement to its superclass constructor.
 */
package unnamed;

public abstract class TertiaryFactory extends AdLoaderPool {
    public TertiaryFactory() {
    }

    public TertiaryFactory(String placement) {
        super(placement);
    }
}
