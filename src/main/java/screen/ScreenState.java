package screen;

/**
 * A screen's state, as app/base's BaseChannel and BaseSession name it. Declares no members.
 */
public interface ScreenState {
}
