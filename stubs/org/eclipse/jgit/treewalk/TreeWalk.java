// Stand-in for JGit's TreeWalk: only the current path and the two members PathFilter calls,
// r() (current path length) and z(path, length) (path match). The served jgit lacks r() and z().
package org.eclipse.jgit.treewalk;

import java.nio.charset.StandardCharsets;

public class TreeWalk {
    private byte[] path = new byte[0];

    /** Moves the walk to the entry at {@code path} ('/'-separated). */
    public void setCurrentPath(String path) {
        this.path = path.getBytes(StandardCharsets.UTF_8);
    }

    /** @return the length in bytes of the current path. */
    public int r() {
        return path.length;
    }

    /**
     * @return 0 when the current path is {@code p} or lies under it, -1 when it is a parent folder
     *         of {@code p}, 1 otherwise.
     */
    public int z(byte[] p, int pLen) {
        int n = Math.min(path.length, pLen);
        for (int i = 0; i < n; i++) {
            if (path[i] != p[i]) {
                return 1;
            }
        }
        if (path.length == pLen || (path.length > pLen && path[pLen] == '/')) {
            return 0;
        }
        if (path.length < pLen && p[path.length] == '/') {
            return -1;
        }
        return 1;
    }
}
