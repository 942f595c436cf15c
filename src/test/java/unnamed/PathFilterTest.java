/*
 * Tests PathFilter against real JGit tree walks over an in-memory index. Filters are built through
 * the private String constructor by reflection, and at() positions a TreeWalk on a given folder so
 * includes and matchesLength can be asked about that entry. The cases check which folders are
 * included, how the filter compares with the current path's length, when recursion is needed and
 * what toString shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.dircache.DirCacheBuilder;
import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.junit.Test;

public class PathFilterTest {

    // create() is the only way in, and its hidden separator ("") strips every path to nothing,
    // so the filter's methods are reached through its private constructor.
    private static PathFilter filter(String path) throws Exception {
        // setAccessible lets newInstance call the private constructor; newInstance wraps anything
        // the constructor throws in InvocationTargetException.
        Constructor<PathFilter> c = PathFilter.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance(path);
    }

    // A walk over an index holding one file under path, stopped at the folder path.
    private static TreeWalk at(String path) throws Exception {
        // newInCore keeps the index in memory, so no repository or files on disk are needed.
        DirCache index = DirCache.newInCore();
        DirCacheBuilder builder = index.builder();
        // One regular file under path makes each folder along path a subtree of the walk; for
        // example, "src/main/file" gives "src" and then "src/main".
        DirCacheEntry entry = new DirCacheEntry(path + "/file");
        entry.setFileMode(FileMode.REGULAR_FILE);
        builder.add(entry);
        builder.finish();
        TreeWalk walk = new TreeWalk((ObjectReader) null);
        walk.addTree(new DirCacheIterator(index));
        // The walk is not recursive, so each step enters the current folder to descend; the loop
        // stops once the current path equals path.
        while (walk.next() && !walk.getPathString().equals(path)) {
            walk.enterSubtree();
        }
        return walk;
    }

    @Test
    public void createStripsEveryPathAwayOnTheHiddenSeparator() {
        assertThrows(StringIndexOutOfBoundsException.class, () -> PathFilter.create("src/main"));
    }

    @Test
    public void includesThePathItsParentsAndNothingElse() throws Exception {
        PathFilter f = filter("src/main");
        // The filter's own path and its parent "src" are included, while the sibling "src/test" is
        // not.
        assertTrue(f.includes(at("src/main")));
        assertTrue(f.includes(at("src")));
        assertFalse(f.includes(at("src/test")));
    }

    @Test
    public void matchesLengthComparesWithTheCurrentPath() throws Exception {
        PathFilter f = filter("src/main");
        // "src/test" has the same length as "src/main", eight characters, so the answer is true;
        // the shorter "src" gives false.
        assertTrue(f.matchesLength(at("src/test")));
        assertFalse(f.matchesLength(at("src")));
    }

    @Test
    public void requiresRecursionOnlyForNestedPaths() throws Exception {
        // "src/main" has two segments and needs recursion, while the single-segment "src" does
        // not.
        assertTrue(filter("src/main").requiresRecursion());
        assertFalse(filter("src").requiresRecursion());
    }

    @Test
    public void toStringShowsThePath() throws Exception {
        assertEquals("src/main", filter("src/main").toString());
    }
}
