package app.config;

public abstract class Config2 {
    /**
     * Created once when Config2 loads and shared by every reader.
     */
    public static final OccupantDiffCallback unauthorizedAnnotation = new OccupantDiffCallback();
}
