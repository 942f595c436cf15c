package unnamed;

/** The error of an ad that failed to show. */
public class AdError2 {
}
