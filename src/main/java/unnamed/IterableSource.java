/*
 * Declares two ways, iterableFor and iterableOf, to get an Iterable for a given object.
 */
package unnamed;

public interface IterableSource {
    Iterable<?> iterableFor(Object obj);

    Iterable<?> iterableOf(Object obj);
}
