package unnamed;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

/**
 * The README's example of the library classes (not a test: plain `mvn test` leaves it out).
 * Filters a stream of ints with FilteringCursor and hands each kept value to chained TickListeners.
 */
public class LibraryExample {
    @Test
    public void run() {
        Iterator<Integer> source = Arrays.asList(1, 2, 3, 4, 5, 6).iterator();
        PrimitiveIterators.IntIterator ints = new PrimitiveIterators.IntIterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public int nextInt() {
                return source.next();
            }
        };
        FilteringCursor evens = new FilteringCursor(ints, value -> value % 2 == 0);
        TickListener print = TickListener.Listeners.chain(
                value -> System.out.println("kept " + value),
                TickListener.Listeners.fallback(value -> {
                    if (value > 4) throw new IllegalStateException();
                }, value -> System.out.println("  fallback for " + value)));
        while (evens.hasNext()) {
            print.accept(evens.nextInt());
        }
    }
}
