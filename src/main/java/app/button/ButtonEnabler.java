package app.button;

import com.google.android.material.button.MaterialButton;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Enables the button only while the picker's scroll state is idle (0) and disables it while it
 * scrolls or flings.
 * Every mode, including unknown ones, behaves the same way.
 */
public final class ButtonEnabler implements NumberPicker.OnScrollListener {
    public final int mode;

    public final MaterialButton button;

    /**
     * The mode is stored but does not change what onCountChanged does.
     */
    public ButtonEnabler(MaterialButton materialButton, int mode) {
        this.mode = mode;
        this.button = materialButton;
    }

    @Override
    public void onScrollStateChange(NumberPicker picker, int scrollState) {
        switch (mode) {
            case 0:
                this.button.setEnabled(scrollState == 0);
                break;
            case 1:
                this.button.setEnabled(scrollState == 0);
                break;
            case 2:
            default:
                this.button.setEnabled(scrollState == 0);
                break;
            case 3:
                this.button.setEnabled(scrollState == 0);
                break;
            case 4:
                this.button.setEnabled(scrollState == 0);
                break;
        }
    }
}
