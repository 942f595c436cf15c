package unnamed;

/**
 * Identifies a load and the resource it produces.
 */
public interface Key {
}
