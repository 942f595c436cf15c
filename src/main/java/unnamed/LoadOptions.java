package unnamed;

/**
 * The options handed to a {@link ModelLoader} when it builds its load data.
 */
public final class LoadOptions {
}
