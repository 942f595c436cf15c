/*
 * Receives a map from integer keys to PoolEntry candidates in a single call.
 */
package unnamed;

import java.util.HashMap;

public interface CandidateMapListener {
    void onCandidates(HashMap<Integer, PoolEntry> candidates);
}
