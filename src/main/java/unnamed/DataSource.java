package unnamed;

/**
 * The data a stream source is a region of.
 */
public interface DataSource {
}
