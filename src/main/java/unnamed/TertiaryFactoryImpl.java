/*
 * A concrete TertiaryFactory that adds nothing except constructors that forward the placement.
 */
package unnamed;

public class TertiaryFactoryImpl extends TertiaryFactory {
    public TertiaryFactoryImpl() {
    }

    public TertiaryFactoryImpl(String placement) {
        super(placement);
    }
}
