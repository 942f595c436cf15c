/*
 * A concrete SecondaryFactory whose two-argument constructor passes on the placement and then sets
 * the inherited paused field.
 */
package unnamed;

public class SecondaryFactoryImpl extends SecondaryFactory {
    public SecondaryFactoryImpl() {
    }

    public SecondaryFactoryImpl(String placement, boolean paused) {
        super(placement);
        this.paused = paused;
    }
}
