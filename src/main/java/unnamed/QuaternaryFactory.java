/*
 * An abstract AdLoaderPool subclass with no members, relying on the superclass no-argument
 * constructor.
 */
package unnamed;

public abstract class QuaternaryFactory extends AdLoaderPool {
}
