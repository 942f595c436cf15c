package unnamed;

/** The ad position a worker loads. */
public class AdSlot {
    private final String position;

    public AdSlot(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
