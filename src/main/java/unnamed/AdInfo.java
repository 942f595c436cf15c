package unnamed;

/** What a loaded ad is: its ecpm, whether it was bid for, its source type, whether it is a video. */
public class AdInfo {
    private final double ecpm;
    private final boolean bidding;
    private final SourceType sourceType;
    private final boolean video;

    public AdInfo(double ecpm, boolean bidding, SourceType sourceType, boolean video) {
        this.ecpm = ecpm;
        this.bidding = bidding;
        this.sourceType = sourceType;
        this.video = video;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isBidding() {
        return bidding;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public boolean isVideo() {
        return video;
    }

    /** The ad network an ad comes from. */
    public static class SourceType {
        private final String type;

        public SourceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
