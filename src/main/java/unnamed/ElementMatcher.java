/*
 * A predicate over int elements: matches returns true for each element it accepts.
 */
package unnamed;

public interface ElementMatcher {
    boolean matches(int element);
}
