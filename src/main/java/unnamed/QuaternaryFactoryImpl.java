/*
 * A concrete QuaternaryFactory that declares no members of its own.
 */
package unnamed;

public class QuaternaryFactoryImpl extends QuaternaryFactory {
}
