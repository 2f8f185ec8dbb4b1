/*
 * One thumb's label and numeric value with min and max flags; toString leaves out the value.
 */
package app.seekbar;

public final class ThumbState {
    public String text;
    public float value;
    public boolean isMin;
    public boolean isMax;

    @Override
    public final String toString() {
        return "indicatorText: " + this.text + " ,isMin: " + this.isMin + " ,isMax: " + this.isMax;
    }
}
