package unnamed;

public class FilteringCursor extends PrimitiveCursors.IntCursor {
    private final PrimitiveIterators.IntIterator sourceIterator;
    private final ElementMatcher matcher;

    public FilteringCursor( PrimitiveIterators.IntIterator sourceIterator, ElementMatcher matcher )
    {
        this.sourceIterator = sourceIterator;
        this.matcher = matcher;
    }

    @Override
    public void advance()
    {
        // Ends once an element already taken from the source matches.
        hasMore = sourceIterator.hasNext() && (!initialized || !matcher.matches( current ));
        if ( hasMore )
        {
            current = sourceIterator.next();
        }
    }
}
