/*
 * Measures the pixel size of a sample string laid out in a given text style and packs the width
 * and height into one long. TextLayoutLambda uses it for one-line and two-line samples of
 * newlineText.
 */
package app.textfield;

import fonts.FontFamilyResolver;

import textlayout.TextInput;
import textlayout.TextLayout;
import app.functions.TextRangeUtils;

import units.ConstraintsFactory;
import app.ui.units.Density;

public abstract class TextMeasureHelper {
    public static final String newlineText;

    static {
        newlineText = kotlin.text.c0_2.m(10, "H");
    }

    public static final long measureText(final TextInput textInput, final Density density, final FontFamilyResolver fontFamilyResolver, final String s, final int n) {
        final kotlin.collections.m0_2 emptyList = kotlin.collections.m0_2.a;
        // Lays out s using the input's style, constraints from ConstraintsFactory.create(0, 0,
        // 15), the density, the font resolver and the m0_2.a value, with n passed as the line
        // argument.
        final TextLayout layout = TextRangeUtils.layout(s, textInput, ConstraintsFactory.create(0, 0, 15), density, fontFamilyResolver, emptyList, n, 64);
        // Width in the high 32 bits, height in the low 32 bits
        return (long)ChatLoader.toIntSize(layout.paragraph.getWidth()) << 32 | ((long)ChatLoader.toIntSize(layout.getHeight()) & 0xFFFFFFFFL);
    }

    public static long measureDefaultText(final TextInput textInput, final Density density, final FontFamilyResolver fontFamilyResolver) {
        // Same as measureText with newlineText and a line argument of 1.
        return measureText(textInput, density, fontFamilyResolver, newlineText, 1);
    }
}
