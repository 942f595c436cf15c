/*
 * Receives the chosen candidate as a CandidateInfo through its single onResult call.
 */
package unnamed;

public interface CandidateCallback {
    void onResult(CandidateInfo info);
}
