/*
 * Renders a list of text runs inside a restart group, one layout node per run. For each run the
 * loop reads a remembered measure policy, the current key and the composition locals. It then
 * opens a node, creating it while inserting and reusing it otherwise, and applies the setters.
 * Finally it invokes the run's content with the selected text for that run's range before closing
 * the node. defaultPair holds the same m0_2.a value in both slots.
 */
package app.textfield;

import functional.TriFunction;

import java.util.List;

import kotlin.Pair;

import measuring.MeasureHandler;

import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierUtils;

import nodes.ComposeNodes;
import nodes.NodeConstructor;
import nodes.NodeSetters;

import app.snapshot.Composer;
import app.snapshot.Composer2;
import app.snapshot.ComposerUtils;
import snapshot.CompositionLocalMap;
import snapshot.CrossfadeAnimationNode;
import app.snapshot.ScopeTracker;

import textlayout.TextRun;
import app.functions.TextSelection2;

public abstract class ContentPairHolder {
    public static final Pair defaultPair;

    static {
        defaultPair = new Pair(kotlin.collections.m0_2.a, kotlin.collections.m0_2.a);
    }

    public static final void RenderItems(final TextSelection2 textSelection2, final List list, final Composer composer, final int n) {
        final Composer2 composer2 = (Composer2)composer;
        composer2.startRestartGroup(-1794596951);
        // When the caller has set bits 0x6 of n, the selection's change state is already known;
        // only when those bits are zero is changed() consulted.
        final int n2 = n & 0x6;
        int n3 = n;
        if (n2 == 0) {
            int n4;
            if (composer2.changed(textSelection2)) {
                n4 = 4;
            }
            else {
                n4 = 2;
            }
            n3 = (n | n4);
        }
        // The list gets the same treatment in bits 0x30, but it is compared by instance through
        // changedInstance.
        final int n5 = n & 0x30;
        if (n5 == 0) {
            n3 |= (composer2.changedInstance(list) ? 32 : 16);
        }
        // 0x12 is the unchanged pattern for both arguments. With that pattern and bit 0 clear, the
        // whole loop is skipped.
        if (!composer2.shouldExecute(n3 & 0x1, (n3 & 0x13) != 0x12)) {
            composer2.skipToGroupEnd();
        }
        else {
            // One layout node per run, each rendering its slice of the text
            int i = 0;
            for (int size = list.size(); i < size; ++i) {
                final TextRun textRun = (TextRun)list.get(i);
                final TriFunction triFunction = (TriFunction)textRun.content;
                final int start = textRun.start;
                final int end = textRun.end;
                Object rememberedValue;
                // This read happens inside the loop, so each run consumes its own remembered slot.
                // Every run ends up with EmptyPolicy.
                if ((rememberedValue = composer2.rememberedValue()) == CrossfadeAnimationNode.Empty) {
                    rememberedValue = MeasurePolicy.EmptyPolicy;
                    composer2.updateRememberedValue(rememberedValue);
                }
                final MeasureHandler measurePolicy = (MeasureHandler)rememberedValue;
                // The node key is the hash of the composer's current key; it is written to the
                // node through SetKey below.
                final int hashCode = Long.hashCode(composer2.currentKey);
                final CompositionLocalMap currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                final Modifier materialize = ModifierUtils.materialize(ModifierCompanion.INSTANCE, composer2);
                ComposeNodes.Constructor.getClass();
                final NodeConstructor nodeFactory = NodeSetters.Factory;
                composer2.startNode();
                // createNode is called only while inserting new content. During recomposition the
                // existing node is reused instead, and both paths must come right after startNode.
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                }
                else {
                    composer2.useNode();
                }
                ComposerUtils.set(measurePolicy, NodeSetters.SetMeasurePolicy, composer2);
                ComposerUtils.set(currentCompositionLocalMap, NodeSetters.SetLocalMap, composer2);
                ComposerUtils.setInt(composer2, hashCode, NodeSetters.SetKey);
                ComposerUtils.update(composer2, NodeSetters.SetUpdate);
                ComposerUtils.set(materialize, NodeSetters.SetModifier, composer2);
                // The content receives the text between the run's start and end, the composer, and
                // 0 as its flags.
                triFunction.invoke(textSelection2.subSequence(start, end).selectedText, composer2, 0);
                // endGroup(true) closes the node that startNode opened for this run.
                composer2.endGroup(true);
            }
        }
        final ScopeTracker endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Keeps the selection, the list and the flags so the scope can render the same runs
            // again.
            endRestartGroup.calculation = new com.stripe.android.link.ui.wallet.i_2(textSelection2, list, n, 29);
        }
    }
}
