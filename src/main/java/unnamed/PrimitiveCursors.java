package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveCursors {

    private PrimitiveCursors() {
    }

    /**
     * An int iterator driven by {@link #advance()}: each call sets {@code hasMore} and, when true,
     * {@code current}. The first advance runs on the first look, after which {@code initialized} is set.
     */
    public abstract static class IntCursor extends PrimitiveIterators.IntIterator {
        protected boolean hasMore;
        protected int current;
        protected boolean initialized;

        public abstract void advance();

        @Override
        public boolean hasNext() {
            if (!initialized) {
                advance();
                initialized = true;
            }
            return hasMore;
        }

        @Override
        public int nextInt() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int value = current;
            advance();
            return value;
        }
    }
}
