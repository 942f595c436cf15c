/*
 * Checks that MiscHelpers.throwWrappedFailure throws a RuntimeException whose cause is exactly a
 * plain Exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RethrowHelpersTest {

    @Test
    public void rethrowHelpersWrapTheCheckedExceptionInARuntimeException() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> new MiscHelpers().throwWrappedFailure());
        assertEquals(Exception.class, e.getCause().getClass());
    }
}
