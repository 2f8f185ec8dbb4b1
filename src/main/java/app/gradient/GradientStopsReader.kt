/*
 * Implements four interfaces around one mutable mode field. mode is the stop count in b, a time
 * factor in l, an index in getValue, and the result of f and k. b reads a flat list of floats and
 * turns the first mode groups of four (position, red, green, blue in 0..1) into color stops. Any
 * trailing (position, alpha) pairs become alpha stops, and both sets are merged onto one sorted
 * position list. b can rewrite mode, so later calls see the new value.
 */
package app.gradient

import android.content.Context
import android.graphics.Color
import f1.g2_2
import xd.d0_2

class GradientStopsReader(@JvmField var mode: kotlin.Int) : g2_2, gj.b_2, he0.c_2, d0_2 {
	constructor() : this(3)

	// both arguments are ignored, mode stays 0
	constructor(first: kotlin.Int, second: kotlin.Int) : this(0)

	override fun g(l: kotlin.Long, first: f1.q_2, second: f1.q_2, third: f1.q_2): f1.q_2 {
		return third
	}

	override fun l(time: kotlin.Long, first: f1.q_2, second: f1.q_2, third: f1.q_2): f1.q_2 {
		// mode is scaled by one million, so with mode 3 the result switches to second at time
		// 3,000,000.
		return if (time < mode * 1000000L) {
			first
		}
		else {
			second
		}
	}

	override fun b(reader: yd.a_2, linearSoftStop: Float): Any {
		val tmp = ArrayList<kotlin.Float>()
		// A peek result of 1 marks a wrapping array, opened here with b() and closed with j() once
		// the values are read.
		var isArray = reader.peek() == 1
		if (isArray) {
			reader.b()
		}
		while (reader.t()) {
			tmp.add(reader.B().toFloat())
		}
		// a single color stop becomes two equal stops at 0 and 1
		if (tmp.size == 4 && tmp[0] == 1.0f) {
			tmp[0] = 0.0f
			tmp.add(1.0f)
			tmp.add(tmp[1])
			tmp.add(tmp[2])
			tmp.add(tmp[3])
			mode = 2
		}
		if (isArray) {
			reader.j()
		}
		// -1 means the count comes from the data: 12 floats give 3 stops.
		if (mode == -1) mode = tmp.size / 4
		val floats = FloatArray(mode)
		val colors = IntArray(mode)
		var r = 0
		var g = 0
		var b = 0
		val a = 255
		var i = 0
		val k = mode * 4
		while (i < k) {
			val index = i / 4
			var vf = tmp[i].toDouble()
			when (i % 4) {
				0 -> {
					// A position not above the previous one is bumped, so stops at 0.5 and 0.5
					// become 0.5 and 0.51.
					if (index > 0 && floats[index - 1] >= vf.toFloat()) {
						floats[index] = vf.toFloat() + 0.01f
					}
					else {
						floats[index] = vf.toFloat()
					}
				}
				1 -> {
					r = (vf * 255.0).toInt()
				}
				2 -> {
					g = (vf * 255.0).toInt()
				}
				3 -> {
					b = (vf * 255.0).toInt()
					colors[index] = Color.argb(a, r, g, b)
				}
			}
			i += 1
		}
		val gradient = ud.c_2(floats, colors)
		if (tmp.size <= k) {
			return gradient
		}

		// read alpha values
		val size = (tmp.size - k) / 2
		val alphaPositions = FloatArray(size)
		val alphaValues = FloatArray(size)
		var alN = 0
		// The pairs start at k, which is even, so even indexes hold positions and odd indexes hold
		// alpha values.
		for (alNext in k until tmp.size) {
			if (alNext % 2 == 0) {
				alphaPositions[alN] = tmp[alNext]
			}
			else {
				alphaValues[alN] = tmp[alNext]
				alN++
			}
		}


		// merge color and alpha positions in ascending order without duplicates
		var tempPositions = gradient.a
		if (tempPositions.size == 0) {
			tempPositions = alphaPositions
		}
		else if (size != 0) {
			fun computeNextTempAList(
				ani: Int,
				sourceA: FloatArray,
				sourceB: FloatArray,
				sortedSize: Int
			): FloatArray {
				var di = 0
				var gni = 0
				var ali = 0
				val tempA = FloatArray(sortedSize)

				// Two-pointer merge of ascending arrays; equal values are written once and counted
				// in di. Merging [0, 0.5, 1] with [0, 0.3, 1] fills four slots and leaves two NaN
				// slots once both inputs run out. copyOf then trims the result to [0, 0.3, 0.5,
				// 1].
				for (resultNext in 0 until sortedSize) {
					val value = if (gni < ani) sourceA[gni] else Float.NaN
					val value2 = if (ali < sourceB.size) sourceB[ali] else Float.NaN
					if (value2.isNaN() || value < value2) {
						gni++
						tempA[resultNext] = value
					}
					else if (value.isNaN() || value2 < value) {
						ali++
						tempA[resultNext] = value2
					}
					else {
						gni++
						ali++

						tempA[resultNext] = value

						di++
					}
				}
				return if (di == 0) tempA else tempA.copyOf(sortedSize - di)
			}

			val gn = tempPositions.size
			val an = size
			val sortedSize = gn + an


			tempPositions = computeNextTempAList(
				gn,
				tempPositions,
				alphaPositions,
				sortedSize
			)

		}

		// merge alpha with gradient colors
		val newSize = tempPositions.size
		val filingColors = IntArray(newSize)
		for (li in 0 until newSize) {
			val temp = tempPositions[li]
			var ga = gradient.a.binarySearch(temp)
			var aa = alphaPositions.binarySearch(temp)
			// A position found by the first search takes this branch only if the alpha search
			// misses or lands on index 0.
			if (ga >= 0 && aa <= 0) {
				// position is a color stop: interpolate its alpha
				val color = colors[ga]
				fun updateNextAlpha(): Int {
					// find alpha
					if (size < 2 || temp <= alphaPositions[0]) return Color.argb((alphaValues[0] * 255f).toInt(),Color.red(color), Color.green(color), Color.blue(color))

					for (ai in 1 until size) {
						var aNext = alphaPositions[ai]
						if (aNext >= temp || ai == size - 1) {
							aNext = if (aNext <= temp) {
								alphaValues[ai]
							}
							else {
								zd.g_2.f(alphaValues[ai - 1], alphaValues[ai], (temp - alphaPositions[ai - 1]) / (aNext - alphaPositions[ai - 1]))
							}
							return Color.argb((aNext * 255f).toInt(),Color.red(color), Color.green(color), Color.blue(color))
						}
					}
					throw IllegalArgumentException("Unreachable code.")
				}
				filingColors[li] = updateNextAlpha()
			}
			else {
				// A miss returns -(insertion point) - 1, so -3 becomes index 2, the alpha stop
				// just after this position.
				if (aa < 0) aa = (aa + 1) * -1
				val alpha = alphaValues[aa]
				fun updateNextColor(): Int {

					// find color
					if (mode < 2 || temp == floats[0]) return colors[0]

					var index = 1
					while (index < mode) {
						val indexTemp = floats[index]
						// Walks to the first color stop at or beyond the position. At or past the
						// last stop, that stop's color is used as is. Otherwise the two
						// neighboring colors and the fraction between them go to k0.f_2.g.
						if (indexTemp < temp && index != mode - 1) {
							++index
							continue
						}
						val newColor = if (index == mode - 1 &&
							temp >= indexTemp
						) colors[index] else k0.f_2.g(colors[index - 1], (temp - floats[index - 1]) / (indexTemp - floats[index - 1]), colors[index])
						return Color.argb((alpha * 255f).toInt(),Color.red(newColor), Color.green(newColor), Color.blue(newColor))
					}
					throw IllegalArgumentException("Unreachable code.")
				}
				ga = updateNextColor()
				filingColors[li] = ga
			}
		}

		return ud.c_2(tempPositions, filingColors)
	}

	override fun getValue(thisRef: kotlin.Any, property: le0.z_2): Any? {
		return (thisRef as vg0.d_2).a[mode]
	}

	override fun f(context: Context, this_getGradientStops: String): kotlin.Int {
		return mode
	}

	override fun d(context: Context, comment: kotlin.String, verified: kotlin.Boolean): kotlin.Int {
		return 0
	}

	override fun m(): Int {
		return 0
	}

	override fun k(): Int {
		return mode
	}

	fun setMode(value: Int) {
		// Only 0, 1, 2, 3 and 23 are accepted; any other value throws.
		mode = if (value == 0 || value == 2 || value == 1 || value == 23 || value == 3) value else throw IllegalArgumentException("Invalid environment value $value")
	}
}
