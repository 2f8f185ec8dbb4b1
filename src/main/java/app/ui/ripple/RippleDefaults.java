/*
 * Holds a single shared b2_2 instance, created once at class load.
 */
package app.ui.ripple;

import f1.b2_2;
import f1.z_2;

public abstract class RippleDefaults {
    public static final b2_2 DEFAULT = new b2_2(15, z_2.d, 2);
}
