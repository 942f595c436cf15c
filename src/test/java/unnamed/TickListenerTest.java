/*
 * Checks TickListener.Listeners. chain calls both listeners in order with the same value, fallback
 * calls its second listener only when the first throws, and guarded swallows what its action
 * throws. record appends the name plus the value to calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TickListenerTest {
    private final List<String> calls = new ArrayList<>();

    private TickListener record(final String name) {
        return time -> calls.add(name + time);
    }

    /**
     * Always throws a checked Exception, serving as the failing action for fallback and guarded.
     */
    private static final ThrowingConsumer<Throwable> FAILING = time -> {
        throw new Exception("tick " + time);
    };

    @Test
    public void chainCallsBothInOrder() {
        TickListener.Listeners.chain(record("a"), record("b")).accept(5);
        assertEquals(List.of("a5", "b5"), calls);
    }

    @Test
    public void fallbackRunsOnlyWhenTheActionThrows() {
        TickListener.Listeners.fallback(time -> calls.add("ok" + time), record("err")).accept(1);
        TickListener.Listeners.fallback(FAILING, record("err")).accept(2);
        assertEquals(List.of("ok1", "err2"), calls);
    }

    @Test
    public void guardedSwallowsWhatTheActionThrows() {
        TickListener.Listeners.guarded(FAILING).accept(3);
        assertEquals(List.of(), calls);
    }
}
