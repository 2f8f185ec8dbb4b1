/*
 * Deferred action that reads a text field's current contents as a String and passes it to a
 * one-argument callback.
 */
package app.dialog.actions;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class TextSubmitAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final EditText input;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The text is read at invoke time, not when the action was built; both modes do
                // the same and return Unit.INSTANCE as Function0 requires.
                final String string = this.input.getText().toString();
                this.callback.invoke(string);
                return Unit.INSTANCE;
            }
            default: {
                final String string2 = this.input.getText().toString();
                this.callback.invoke(string2);
                return Unit.INSTANCE;
            }
        }
    }

    public TextSubmitAction(final Function1 callback, final EditText input, final int mode) {
        this.mode = mode;
        this.callback = callback;
        this.input = input;
    }
}
