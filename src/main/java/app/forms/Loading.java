/*
 * One shared instance stands for the loading avatar action.
 */
package app.forms;

public final class Loading extends AvatarActions {
    public static final Loading INSTANCE = new Loading();
}
