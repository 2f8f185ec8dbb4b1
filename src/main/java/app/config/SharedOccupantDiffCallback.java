package app.config;

public abstract class SharedOccupantDiffCallback {
    /**
     * Created once when SharedOccupantDiffCallback loads and shared by every reader.
     */
    public static final OccupantDiffCallback DIFF_CALLBACK = new OccupantDiffCallback();
}
