/*
 * One shared instance stands for the idle avatar action.
 */
package app.forms;

public final class Idle extends AvatarActions {
    public static final Idle INSTANCE = new Idle();
}
