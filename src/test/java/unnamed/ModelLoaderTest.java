/*
 * Checks ModelLoader.LoadData: the two-argument form keeps the given key and fetcher with an empty
 * alternateKeys list, and each constructor form throws NullPointerException for a null key,
 * alternate-key list or fetcher.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ModelLoaderTest {
    /**
     * Empty anonymous instances suffice, since only their identity is compared.
     */
    private final Key key = new Key() {
    };
    private final DataFetcher<String> fetcher = new DataFetcher<String>() {
    };

    @Test
    public void loadDataKeepsKeyAndFetcherWithNoAlternateKeys() {
        ModelLoader.LoadData<String> data = new ModelLoader.LoadData<>(key, fetcher);
        assertSame(key, data.sourceKey);
        assertSame(fetcher, data.fetcher);
        assertTrue(data.alternateKeys.isEmpty());
    }

    @Test
    public void loadDataRefusesNullParts() {
        assertThrows(NullPointerException.class, () -> new ModelLoader.LoadData<>(null, fetcher));
        assertThrows(NullPointerException.class, () -> new ModelLoader.LoadData<>(key, null, fetcher));
        assertThrows(NullPointerException.class,
                () -> new ModelLoader.LoadData<String>(key, Collections.emptyList(), null));
    }
}
