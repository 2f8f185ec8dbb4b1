package handlers;

/**
 * Holds the mode it is built with (app/constants2/Defaults builds one with mode 2).
 */
public final class ModeHandler {
    public final int mode;

    public ModeHandler(int mode) {
        this.mode = mode;
    }
}
