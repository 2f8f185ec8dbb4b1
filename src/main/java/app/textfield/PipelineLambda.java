/*
 * Composable modifier factory that attaches key-event handling to a text field. On each call it
 * pulls a TextEditBuffer and a DeadKeyState from remembered slots, so both survive recomposition.
 * It then builds a new ContentPipeline from them and its own fields, and remembers a method
 * reference bound to that pipeline. That reference becomes the onKeyEvent modifier it returns.
 */
package app.textfield;

import editing.EditorStateSnapshot;
import editing.TextFilter;

import functional.TriFunction;

import app.input.KeyEventUtilsKt;

import keyevents.KeyEventHandler;

import kotlin.jvm.functions.Function1;

import modifier.Modifier;

import references.MethodReference;

import app.snapshot.Composer;
import app.snapshot.Composer2;
import snapshot.CrossfadeAnimationNode;

import app.payments.binding.TextEditBuffer;
import app.payments.binding.TextFieldState2;

public final class PipelineLambda implements TriFunction {
    public final PipelineConfig config;
    public final TextFieldState2 state;
    public final EditorStateSnapshot snapshot;
    public final TextFilter filter;
    public final boolean singleLine;
    public final boolean enabled;
    public final Function1 onResult;
    public final int maxLines;
    public final TextFieldHandle handle;

    public PipelineLambda(final PipelineConfig config, final TextFieldState2 state, final EditorStateSnapshot snapshot, final boolean singleLine, final boolean enabled, final TextFilter filter, final TextFieldHandle handle, final Function1 onResult, final int maxLines) {
        this.config = config;
        this.state = state;
        this.snapshot = snapshot;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.filter = filter;
        this.handle = handle;
        this.onResult = onResult;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Modifier modifier = (Modifier)o;
        final Composer composer = (Composer)o2;
        ((Number)o3).intValue();
        final Composer2 composer2 = (Composer2)composer;
        // The group opened here is closed just before the return. The three rememberedValue reads
        // sit in a fixed order, and moving them would hand each slot the wrong object.
        composer2.startReplaceableGroup(851809892);
        Object rememberedValue;
        if ((rememberedValue = composer2.rememberedValue()) == CrossfadeAnimationNode.Empty) {
            rememberedValue = new TextEditBuffer();
            composer2.updateRememberedValue(rememberedValue);
        }
        final TextEditBuffer textEditBuffer = (TextEditBuffer)rememberedValue;
        Object rememberedValue2;
        if ((rememberedValue2 = composer2.rememberedValue()) == CrossfadeAnimationNode.Empty) {
            rememberedValue2 = new DeadKeyState();
            composer2.updateRememberedValue(rememberedValue2);
        }
        final ContentPipeline contentPipeline = new ContentPipeline(this.config, this.state, this.snapshot, this.singleLine, this.enabled, textEditBuffer, this.filter, this.handle, (DeadKeyState)rememberedValue2, this.onResult, this.maxLines);
        // changedInstance compares this pipeline with the previous one; a new reference is made
        // when they differ or when the slot is still empty.
        final boolean changedInstance = composer2.changedInstance(contentPipeline);
        Object rememberedValue3 = composer2.rememberedValue();
        if (changedInstance || rememberedValue3 == CrossfadeAnimationNode.Empty) {
            // The reference names process and is bound to contentPipeline, so key events reach the
            // pipeline built in this call.
            final MethodReference reference = new MethodReference(1, contentPipeline, ContentPipeline.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 28);
            composer2.updateRememberedValue(reference);
            rememberedValue3 = reference;
        }
        final Modifier onKeyEventModifier = KeyEventUtilsKt.onKeyEventModifier((Function1)(KeyEventHandler)rememberedValue3);
        composer2.endGroup(false);
        return onKeyEventModifier;
    }
}
