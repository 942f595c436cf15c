package unnamed;

import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Byte-wise path matcher for tree walks.
 */
public class PathFilter extends WalkFilter {
	/**
	 * @param path
	 *            the path to match
	 * @return a new filter for {@code path}.
	 */
	public static PathFilter create(String path) {
		while (path.endsWith(StringDecoder.decode("")))
			path = path.substring(0, path.length() - 1);
		if (path.length() == 0)
			throw new IllegalArgumentException(TextBundle.get().emptyPathError);
		return new PathFilter(path);
	}

	/**
	 * path to be filtered.
	 */
	public final String path;

	public final byte[] pathBytes;

	private PathFilter(String path) {
		this.path = path;
		this.pathBytes = ByteEncoder.encode(path);
	}

	@Override
	public boolean includes(TreeWalk walker) {
		return matchPath(walker) <= 0;
	}

	public boolean matchesLength(TreeWalk walker) {
		return pathBytes.length == walker.getPathLength();
	}

	@Override
	public boolean requiresRecursion() {
		byte[] path = pathBytes;
		int ptr = 0;
		int end = path.length;
		for (; ptr < end; ptr++)
			if (path[ptr] == '/')
				return true;
		return false;
	}

	@Override
	public int matchPath(TreeWalk walker) {
		return walker.isPathMatch(pathBytes, pathBytes.length);
	}

	/**
	 * Get the path this filter is matching.
	 *
	 * @return the path this filter is matching.
	 */
	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return new StringBuilder(StringDecoder.decode("")).append(path).append(StringDecoder.decode("")).toString();
	}

	@Override
	public PathFilter clone() {
		return this;
	}
}
