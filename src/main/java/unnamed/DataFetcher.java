package unnamed;

/**
 * Fetches the data of a model for a load.
 *
 * @param <T> The type of data fetched.
 */
public interface DataFetcher<T> {
}
