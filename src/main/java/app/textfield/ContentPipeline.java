/*
 * Bundles everything a text field's key-event pipeline needs into one object whose fields never
 * change; PipelineLambda builds a new one on each composition. applyEdits prepends an EmptyElement
 * to the given edits, builds a result with the config's SnapshotBuilder and hands that result to
 * onResult.
 */
package app.textfield;

import editing.EditorStateSnapshot;
import editing.EmptyElement;
import editing.SnapshotBuilder;
import editing.TextFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.payments.binding.TextEditBuffer;
import app.payments.binding.TextFieldState2;

public final class ContentPipeline {
    public final PipelineConfig config;
    public final boolean enabled;
    public final TextFilter filter;
    public final TextFieldHandle handle;
    public final DeadKeyState deadKeyState;
    public final int maxLines;
    public final Function1 onResult;
    public final EditorStateSnapshot snapshot;
    public final boolean singleLine;
    public final TextEditBuffer buffer;
    public final TextFieldState2 state;
    public final DialogType dialogType;

    public ContentPipeline(final PipelineConfig config, final TextFieldState2 state, final EditorStateSnapshot snapshot, final boolean singleLine, final boolean enabled, final TextEditBuffer buffer, final TextFilter filter, final TextFieldHandle handle, final DeadKeyState deadKeyState, final Function1 onResult, final int maxLines) {
        // dialogType is not a constructor argument, so every instance takes
        // ChatLoader.defaultDialogType.
        this.dialogType = ChatLoader.defaultDialogType;
        this.config = config;
        this.state = state;
        this.snapshot = snapshot;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.buffer = buffer;
        this.filter = filter;
        this.handle = handle;
        this.deadKeyState = deadKeyState;
        this.onResult = onResult;
        this.maxLines = maxLines;
    }

    public final void applyEdits(final List list) {
        final SnapshotBuilder builder = this.config.builder;
        final ArrayList b0 = CollectionsKt.B0(list);
        // Example: edits [a, b] become [EmptyElement, a, b] before build, and an empty list
        // becomes just [EmptyElement].
        b0.add(0, new EmptyElement());
        this.onResult.invoke(builder.build(b0));
    }
}
