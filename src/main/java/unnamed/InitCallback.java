package unnamed;

/** Handed to AdContext.initialize. */
public interface InitCallback {
}
