/*
 * A concrete PrimaryFactory that adds nothing except constructors that forward the placement.
 */
package unnamed;

public class PrimaryFactoryImpl extends PrimaryFactory {
    public PrimaryFactoryImpl() {
    }

    public PrimaryFactoryImpl(String placement) {
        super(placement);
    }
}
