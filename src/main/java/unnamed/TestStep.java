package unnamed;

/**
 * One step of a test run.
 */
public interface TestStep {
    void evaluate() throws Throwable;
}
