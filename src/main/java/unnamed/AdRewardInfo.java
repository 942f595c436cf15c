package unnamed;

/** The extra reward of an ad. */
public class AdRewardInfo {
}
