/*
 * Accepts a long value and may throw the checked exception type T.
 */
package unnamed;

public interface ThrowingConsumer<T extends Throwable> {
    void accept(long value) throws T;
}
