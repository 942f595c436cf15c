/*
 * Drives FilteringCursor over hand-built int iterators, checking that it yields only the elements
 * the EVEN matcher accepts and then ends. It also checks that PrimitiveIterators' int, long and
 * double iterators box their values through next() and reject remove().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FilteringCursorTest {
    private static final ElementMatcher EVEN = new ElementMatcher() {
        @Override
        public boolean matches(int element) {
            return element % 2 == 0;
        }
    };

    /**
     * Builds an IntIterator over a fixed array; the counter i walks values once and is never
     * reset, so each call gives a fresh iterator.
     */
    private static PrimitiveIterators.IntIterator ints(final int... values) {
        return new PrimitiveIterators.IntIterator() {
            private int i;

            @Override
            public boolean hasNext() {
                return i < values.length;
            }

            @Override
            public int nextInt() {
                return values[i++];
            }
        };
    }

    @Test
    public void yieldsTheMatchingElementsThenEnds() {
        FilteringCursor cursor = new FilteringCursor(ints(1, 2, 3, 4, 5), EVEN);
        List<Integer> got = new ArrayList<>();
        while (cursor.hasNext()) {
            got.add(cursor.nextInt());
        }
        // From 1, 2, 3, 4, 5 the even elements are 2 and 4; hasNext is asked again after the loop
        // to show the cursor stays ended.
        assertEquals(List.of(2, 4), got);
        assertFalse(cursor.hasNext());
    }

    @Test
    public void yieldsNothingWhenNoElementMatches() {
        assertFalse(new FilteringCursor(ints(1, 3, 5), EVEN).hasNext());
    }

    @Test
    public void iteratorsBoxTheirValuesAndRefuseRemove() {
        // These iterators never run out and always return one constant, which is enough for a
        // single boxed next() call.
        PrimitiveIterators.LongIterator longs = new PrimitiveIterators.LongIterator() {
            public boolean hasNext() {
                return true;
            }

            public long nextLong() {
                return 7L;
            }
        };
        PrimitiveIterators.DoubleIterator doubles = new PrimitiveIterators.DoubleIterator() {
            public boolean hasNext() {
                return true;
            }

            public double nextDouble() {
                return 0.5;
            }
        };
        PrimitiveIterators.IntIterator ints = ints(3);
        // next() on ints(3) boxes the int 3 into an Integer; the long and double iterators box 7L
        // and 0.5 the same way.
        assertEquals(Integer.valueOf(3), ints.next());
        assertEquals(Long.valueOf(7L), longs.next());
        assertEquals(Double.valueOf(0.5), doubles.next());
        assertThrows(UnsupportedOperationException.class, ints::remove);
        assertThrows(UnsupportedOperationException.class, longs::remove);
        assertThrows(UnsupportedOperationException.class, doubles::remove);
    }
}
