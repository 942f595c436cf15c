/*
 * Declares one callback, accept, which receives an EventDispatcher.
 */
package unnamed;

public interface DispatchedEvent {
    void accept(EventDispatcher dispatcher);
}
