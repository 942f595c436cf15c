/*
 * Tests TimingRule with a fake ticker and an anonymous subclass whose four hooks record their name
 * and elapsed nanos in heard. Each test wraps a step with DESC, evaluates it, and checks which
 * hooks ran, in which order and with which times. The last test checks that elapsed time is
 * refused before any step has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.Test;
import org.junit.runner.Description;

public class TimingRuleTest {
    /**
     * A fixed description passed to every wrap; the hooks here ignore it.
     */
    private static final Description DESC = Description.createTestDescription(TimingRuleTest.class, "step");
    private final List<String> heard = new ArrayList<>();

    // Each reading of the fake ticker is 10 ns after the one before.
    private final TimingRule rule = new TimingRule(new TimingRule.Ticker() {
        // Starts at 1000, and each nanoTime call adds 10 before returning, so the readings are
        // 1010, 1020, 1030 and so on.
        private long now = 1000;

        @Override
        public long nanoTime() {
            return now += 10;
        }
    }) {
        @Override
        public void succeeded(long nanos, Description d) {
            heard.add("succeeded " + nanos);
        }

        @Override
        public void failed(long nanos, Throwable e, Description d) {
            heard.add("failed " + nanos);
        }

        @Override
        public void assumptionViolated(long nanos, AssumptionViolatedException e, Description d) {
            heard.add("assumption " + nanos);
        }

        @Override
        public void finished(long nanos, Description d) {
            heard.add("finished " + nanos);
        }
    };

    @Test
    public void passingStepHandsElapsedToSucceededAndFinished() throws Throwable {
        rule.wrap(() -> { }, DESC).evaluate();
        // With readings 10 ns apart, succeeded sees 10 and finished, one reading later, sees 20;
        // convertElapsed then reports the same 20 that finished saw.
        assertEquals(List.of("succeeded 10", "finished 20"), heard);
        assertEquals(20, rule.convertElapsed(TimeUnit.NANOSECONDS));
    }

    @Test
    public void failingStepHandsElapsedToFailedAndFinishedAndRethrows() {
        final Exception boom = new Exception("boom");
        Exception thrown = assertThrows(Exception.class, () -> rule.wrap(() -> {
            throw boom;
        }, DESC).evaluate());
        // The step's own exception comes out unchanged, not wrapped.
        assertSame(boom, thrown);
        assertEquals(List.of("failed 10", "finished 20"), heard);
    }

    @Test
    public void violatedAssumptionHandsElapsedToAssumptionViolatedAndFinished() {
        // An AssumptionViolatedException goes to assumptionViolated instead of failed, and it is
        // still rethrown.
        assertThrows(AssumptionViolatedException.class, () -> rule.wrap(() -> {
            throw new AssumptionViolatedException("skip");
        }, DESC).evaluate());
        assertEquals(List.of("assumption 10", "finished 20"), heard);
    }

    @Test
    public void elapsedBeforeAnyStepIsRefused() {
        // With no step evaluated there is no elapsed time to convert, so convertElapsed throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> rule.convertElapsed(TimeUnit.NANOSECONDS));
    }
}
