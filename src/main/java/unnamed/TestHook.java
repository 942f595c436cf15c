package unnamed;

import org.junit.runner.Description;

/**
 * Wraps a test step in extra behaviour.
 */
public interface TestHook {
    TestStep wrap(TestStep base, Description description);
}
