package unnamed;

/**
 * Handles the events of one class.
 */
public abstract class TypedHandler<T> {
    public abstract Class<T> getTargetClass();

    public abstract void handle(T event);
}
