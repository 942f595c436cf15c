/*
 * An immutable value: all three fields are public and final, set once in the constructor, and the
 * payload may be any object.
 */
package unnamed;

/**
 * 选中的候选广告：频次，价格，广告内容
 */
public class CandidateInfo {
    public final int frequency;
    public final double price;
    public final Object payload;

    public CandidateInfo(int frequency, double price, Object payload) {
        this.frequency = frequency;
        this.price = price;
        this.payload = payload;
    }
}
