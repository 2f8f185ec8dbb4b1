/*
 * Holds two composable functions that share one restart-group pattern. Each opens a restart group
 * and folds per-argument change bits into a flags word. It runs its body only when shouldExecute
 * allows, and at the end it registers an update object so that the scope can be run again with the
 * same arguments. ComposeBox wraps a decoration in a centered box whose content gets a remembered
 * action. ComposeSpacer emits a node whose modifier is built from the two corner constants below.
 */
package app.textfield;

import boxes.UniqueIds;

import callbacks.ColoredContent;
import callbacks.ComposeBoxUpdate;

import composable.ComposableLambdas;

import app.actions2.LambdaDispatcher;

import kotlin.jvm.functions.Function1;

import layout.DispatchHolder;
import layout.SizeModifiers;

import lease.ui.ItemPredicate;

import modifier.Alignments;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierUtils;

import platform.ViewModelStateHolder;

import semantics.ActionModifiers;

import app.snapshot.Composer;
import app.snapshot.Composer2;
import snapshot.CrossfadeAnimationNode;
import app.snapshot.ScopeTracker;

import textinput.TextFieldDecoration;

public abstract class ComposeHelpers {
    public static final float cornerRadius;
    public static final float cornerRadiusScaled;

    static {
        cornerRadius = 25;
        // Worked value: 25 * 2 / 2.4142137 is about 20.71, so the scaled value is always a little
        // smaller than cornerRadius.
        cornerRadiusScaled = cornerRadius * 2.0f / 2.4142137f;
    }

    public static final void ComposeBox(final TextFieldDecoration textFieldDecoration, final Modifier modifier, long n, final Composer composer, final int n2) {
        final Composer2 composer2 = (Composer2)composer;
        composer2.startRestartGroup(1776202187);
        // Change bits are 4 if the decoration changed and 2 if not, 32 if the modifier changed and
        // 16 if not, plus a fixed 0x80 for the third slot, all ORed onto the caller's flags.
        int n3 = n2 | ((composer2.changed(textFieldDecoration) ? 4 : 2) | ((composer2.changed(modifier) ? 32 : 16) | 0x80));
        // 0x92 is the all-unchanged pattern for the three slots, so the body runs unless every
        // tracked argument reported unchanged.
        if (composer2.shouldExecute(n3 & 0x1, (n3 & 0x93) != 0x92)) {
            composer2.startDefaults();
            // Both branches clear bits 0x380, the third argument's slot. Only the else branch
            // resets n to its default, so a skipped defaults block keeps the caller's n.
            if ((n2 & 0x1) != 0x0 && !composer2.isSkipping()) {
                composer2.skipToGroupEnd();
                n3 &= 0xFFFFFC7F;
            }
            else {
                n3 &= 0xFFFFFC7F;
                // Default value used when the caller left the argument out
                n = 9205357640488583168L;
            }
            composer2.endDefaults();
            // This is true only when the decoration reported changed (bits 0xE equal 4). In that
            // case the dispatcher is rebuilt; otherwise the remembered one is reused, unless the
            // slot is still empty.
            final boolean b = (n3 & 0xE) == 0x4;
            Object rememberedValue = composer2.rememberedValue();
            if (b || rememberedValue == CrossfadeAnimationNode.Empty) {
                rememberedValue = new LambdaDispatcher(textFieldDecoration, 12);
                composer2.updateRememberedValue(rememberedValue);
            }
            // Only the decoration's bits (0xE) are forwarded to Box, combined with the fixed bits
            // 0x1B0.
            UniqueIds.Box(textFieldDecoration, Alignments.Center, ComposableLambdas.composableLambda(-1653527038, new ColoredContent(n, ActionModifiers.withAction(modifier, false, (Function1)rememberedValue), 3), composer2), (Composer)composer2, n3 & 0xE | 0x1B0);
        }
        else {
            composer2.skipToGroupEnd();
        }
        final ScopeTracker endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the same arguments, including the n that may have been defaulted above, so
            // a later re-run repeats this exact call.
            endRestartGroup.calculation = new ComposeBoxUpdate(textFieldDecoration, modifier, n, n2);
        }
    }

    public static final void ComposeSpacer(Modifier companion, final int n, final Composer composer, final int n2) {
        final Composer2 composer2 = (Composer2)composer;
        composer2.startRestartGroup(694251107);
        final int n3 = n2 & 0x1;
        // Bit 0 of n2 marks the modifier as left out. In that case bits 0x6 are set instead of
        // asking changed(), and the companion is substituted below.
        final int n4 = n3 != 0 ? (n | 0x6) : ((composer2.changed(companion) ? 4 : 2) | n);
        if (composer2.shouldExecute(n4 & 0x1, (n4 & 0x3) != 0x2)) {
            if (n3 != 0) {
                companion = ModifierCompanion.INSTANCE;
            }
            // The modifier is built in order: clipRounded with both corner values around the
            // possibly defaulted modifier, then filterKeys with ViewModelStateHolder.DefaultKeys
            // and an ItemPredicate(18); the result is emitted into the composer.
            DispatchHolder.emit(ModifierUtils.filterKeys(SizeModifiers.clipRounded(ComposeHelpers.cornerRadiusScaled, ComposeHelpers.cornerRadius, companion), ViewModelStateHolder.DefaultKeys, new ItemPredicate(18)), composer2);
        }
        else {
            composer2.skipToGroupEnd();
        }
        final ScopeTracker endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the modifier after defaulting, so a re-run receives the companion instance
            // directly.
            endRestartGroup.calculation = new com.stripe.android.financialconnections.features.common.i_2(companion, n, n2);
        }
    }
}
