package unnamed;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;

/**
 * Hears a test step start, succeed, fail or meet a violated assumption, and finish.
 */
public abstract class TestObserver {

    /**
     * @return a step that runs {@code base} with the notices around it and rethrows what it throws.
     */
    public TestStep decorate(final TestStep base, final Description description) {
        return new TestStep() {
            @Override
            public void evaluate() throws Throwable {
                starting(description);
                try {
                    base.evaluate();
                    succeeded(description);
                } catch (AssumptionViolatedException e) {
                    assumptionViolated(e, description);
                    throw e;
                } catch (Throwable e) {
                    failed(e, description);
                    throw e;
                } finally {
                    finished(description);
                }
            }
        };
    }

    protected void starting(Description description) {
    }

    protected void succeeded(Description description) {
    }

    protected void failed(Throwable e, Description description) {
    }

    protected void assumptionViolated(AssumptionViolatedException e, Description description) {
    }

    protected void finished(Description description) {
    }
}
