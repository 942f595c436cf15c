package unnamed;

import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Decides which entries of a tree walk are kept.
 */
public abstract class WalkFilter {
    /**
     * @return true when the walker's current entry is kept.
     */
    public abstract boolean includes(TreeWalk walker);

    /**
     * @return true when the filter can only be decided by walking into subtrees.
     */
    public abstract boolean requiresRecursion();

    /**
     * @return <= 0 when the walker's current path matches the filter, > 0 otherwise.
     */
    public abstract int matchPath(TreeWalk walker);

    @Override
    public abstract WalkFilter clone();
}
