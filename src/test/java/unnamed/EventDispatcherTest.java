/*
 * Checks two small bridges: EventDispatcher.handle passes the dispatcher itself to the handler it
 * is given, and IterableBridge's two static calls each reach the matching method of an
 * IterableSource.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    @Test
    public void handleGivesTheDispatcherToTheEvent() {
        final EventDispatcher dispatcher = new EventDispatcher();
        // A one-slot array lets the lambda store the dispatcher it receives, since a lambda can
        // capture only effectively final locals.
        final EventDispatcher[] got = new EventDispatcher[1];
        dispatcher.handle(d -> got[0] = d);
        assertSame(dispatcher, got[0]);
    }

    @Test
    public void iterableBridgeCallsTheMatchingSourceMethod() {
        final Object raw = new Object();
        final List<Object> forList = List.of("for");
        final List<Object> ofList = List.of("of");
        IterableSource source = new IterableSource() {
            @Override
            public Iterable<?> iterableFor(Object obj) {
                // Answering null for any other object means the assertSame checks pass only if the
                // bridge forwards raw unchanged to the right method.
                return obj == raw ? forList : null;
            }

            @Override
            public Iterable<?> iterableOf(Object obj) {
                return obj == raw ? ofList : null;
            }
        };
        assertSame(forList, IterableBridge.callIterableFor(source, raw));
        assertSame(ofList, IterableBridge.callIterableOf(source, raw));
    }
}
