/*
 * Exposes an RgbColorSpace transfer function as a (Double) -> Double. Branch 0 applies eotfOrig
 * after ke0.p_2.a, and the other branches apply ke0.p_2.a after oetfOrig.
 */
package color.space

class ColorSpaceConverter(
    private val colorSpace: RgbColorSpace,
    private val branch: Int,
) : (Double) -> Double {

    override fun invoke(value: Double): Double {
        return when (branch) {
            0 -> colorSpace.eotfOrig.transform(ke0.p_2.a(value, colorSpace.min, colorSpace.max))
            else -> ke0.p_2.a(colorSpace.oetfOrig.transform(value), colorSpace.min, colorSpace.max)
        }
    }
}
