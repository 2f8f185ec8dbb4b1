/*
 * Composable modifier factory that turns minLines and maxLines into a height range. After
 * validating the bounds, it returns the plain companion when neither bound applies (1 to
 * Integer.MAX_VALUE). Otherwise it resolves the input for the current layout direction and
 * resolves its font. It then measures one-line and two-line samples with TextMeasureHelper and
 * derives the per-line height from their difference. Each step is cached in a remembered slot
 * keyed on the inputs it depends on, and the result is a heightIn modifier in dp.
 */
package app.textfield;

import fonts.FontFamilyInfo;
import fonts.FontFamilyResolver;
import fonts.FontResolverImpl;
import fonts.FontStyleSpec;
import fonts.FontSynthesisSpec;
import fonts.FontWeightSpec;

import functional.TriFunction;

import layout.SizeModifiers;

import modifier.Modifier;
import modifier.ModifierCompanion;

import platform.CompositionLocals;

import app.snapshot.Composer;
import app.snapshot.Composer2;
import snapshot.CrossfadeAnimationNode;
import app.snapshot.State2;

import textlayout.TextInput;
import app.functions.TextRangeUtils;
import textlayout.TextStyleSpec;

import app.ui.units.Density;
import units.LayoutDirection;

public final class TextLayoutLambda implements TriFunction {
    public final TextInput input;
    public final int minLines;
    public final int maxLines;

    public TextLayoutLambda(final int minLines, final int maxLines, final TextInput textInput) {
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.input = textInput;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Modifier modifier = (Modifier)o;
        final Composer composer = (Composer)o2;
        ((Number)o3).intValue();
        final Composer2 composer2 = (Composer2)composer;
        composer2.startReplaceableGroup(408240218);
        final int minLines = this.minLines;
        final int maxLines = this.maxLines;
        // This runs before the shortcut, so even unbounded values pass through
        // ChatLoader.validateLines.
        ChatLoader.validateLines(minLines, maxLines);
        final ModifierCompanion companion = ModifierCompanion.INSTANCE;
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            // The replaceable group has to be closed on this early return, just as on the normal
            // path.
            composer2.endGroup(false);
            return companion;
        }
        final Density density = (Density)composer2.consume(CompositionLocals.LocalDensity);
        final FontFamilyResolver fontFamilyResolver = (FontFamilyResolver)composer2.consume(CompositionLocals.LocalFontFamilyResolver);
        final LayoutDirection layoutDirection = (LayoutDirection)composer2.consume(CompositionLocals.LocalLayoutDirection);
        final TextInput input = this.input;
        // The direction-resolved input is computed again when either the input or the direction's
        // ordinal changes.
        final boolean inputChanged = composer2.changed(input) | composer2.changedInt(layoutDirection.ordinal());
        Object rememberedValue = composer2.rememberedValue();
        final Object empty = CrossfadeAnimationNode.Empty;
        if (inputChanged || rememberedValue == empty) {
            rememberedValue = TextRangeUtils.withDirection(input, layoutDirection);
            composer2.updateRememberedValue(rememberedValue);
        }
        final TextInput textInput = (TextInput)rememberedValue;
        final boolean resolverChanged = composer2.changed(fontFamilyResolver) | composer2.changed(textInput);
        Object rememberedValue2 = composer2.rememberedValue();
        if (resolverChanged || rememberedValue2 == empty) {
            final TextStyleSpec style = textInput.style;
            final FontFamilyInfo family = style.family;
            final FontWeightSpec weight = style.weight;
            // Missing style fields fall back: weight to FontWeightSpec.DEFAULT, the style value to
            // 0, and the synthesis value to 65535.
            final FontWeightSpec fontWeight = weight == null ? FontWeightSpec.DEFAULT : weight;
            final FontStyleSpec fontStyle = style.style;
            final int styleValue = fontStyle != null ? fontStyle.value : 0;
            final FontSynthesisSpec synthesis = style.decoration;
            final int synthesisValue = synthesis != null ? synthesis.value : 65535;
            rememberedValue2 = ((FontResolverImpl)fontFamilyResolver).resolve(family, fontWeight, styleValue, synthesisValue);
            composer2.updateRememberedValue(rememberedValue2);
        }
        final State2 state = (State2)rememberedValue2;
        // The resolved font state's value is read and used as a key below, so a change in it
        // forces both samples to be measured again.
        final Object value = state.getValue();
        final boolean layoutChanged = composer2.changed(density) | composer2.changed(fontFamilyResolver) | composer2.changed(input) | composer2.changedInt(layoutDirection.ordinal());
        final boolean oneLineChanged = composer2.changed(value) | layoutChanged;
        Object rememberedValue3 = composer2.rememberedValue();
        if (oneLineChanged || rememberedValue3 == empty) {
            // Keeps only the low 32 bits of the packed size, which hold the height of one line of
            // the sample text.
            rememberedValue3 = (int)(TextMeasureHelper.measureText(textInput, density, fontFamilyResolver, TextMeasureHelper.newlineText, 1) & 0xFFFFFFFFL);
            composer2.updateRememberedValue(rememberedValue3);
        }
        final int intValue = ((Number)rememberedValue3).intValue();
        final Object value2 = state.getValue();
        final boolean layoutChanged2 = composer2.changed(density) | composer2.changed(fontFamilyResolver) | composer2.changed(input) | composer2.changedInt(layoutDirection.ordinal());
        final boolean twoLinesChanged = composer2.changed(value2) | layoutChanged2;
        Object rememberedValue4 = composer2.rememberedValue();
        if (twoLinesChanged || rememberedValue4 == empty) {
            final String sample = TextMeasureHelper.newlineText;
            // Two copies of the sample joined by a newline, laid out with 2 as the line argument,
            // give the two-line height.
            rememberedValue4 = (int)(TextMeasureHelper.measureText(textInput, density, fontFamilyResolver, sample + "\n" + sample, 2) & 0xFFFFFFFFL);
            composer2.updateRememberedValue(rememberedValue4);
        }
        // Height of one extra line: two-line height minus one-line height
        final int lineHeight = ((Number)rememberedValue4).intValue() - intValue;
        Integer maxHeight = null;
        Integer minHeight;
        // A minLines of 1 leaves the lower bound open; otherwise min = (minLines - 1) * lineHeight
        // + one-line height. Example: one line at 20 px and two lines at 44 px give a lineHeight
        // of 24, so minLines 3 gives 2 * 24 + 20 = 68 px.
        if (minLines == 1) {
            minHeight = null;
        }
        else {
            minHeight = (minLines - 1) * lineHeight + intValue;
        }
        // Integer.MAX_VALUE leaves the upper bound open. With the same numbers, maxLines 4 gives 3
        // * 24 + 20 = 92 px.
        if (maxLines != Integer.MAX_VALUE) {
            maxHeight = (maxLines - 1) * lineHeight + intValue;
        }
        // Open bounds are passed as Float.NaN, and pixel values are converted to dp through the
        // current density.
        final Modifier heightIn = SizeModifiers.heightIn(minHeight != null ? density.toDp(minHeight.intValue()) : Float.NaN, maxHeight != null ? density.toDp(maxHeight.intValue()) : Float.NaN, companion);
        composer2.endGroup(false);
        return heightIn;
    }
}
