/*
 * Two screen modes, VIEW and FORM, with no serialized JSON names.
 */
package com.mobile.whitelabel.enums.snappt

enum class LanvoZoScreenTypes {
    VIEW, FORM
}
