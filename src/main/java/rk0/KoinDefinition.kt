/*
 * A data class pairing a module with a factory, so equality compares both.
 */
package rk0

import tk0.c_2
import registry.a_2

data class KoinDefinition(val module: a_2, val factory: c_2)
