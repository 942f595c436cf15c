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
        hasMore = false;
        while ( !hasMore && sourceIterator.hasNext() )
        {
            current = sourceIterator.next();
            hasMore = matcher.matches( current );
        }
    }
}
