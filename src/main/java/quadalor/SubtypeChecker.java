/*
 * Has one abstract method, so a lambda can implement this boolean comparison of two RawType
 * values.
 */
package quadalor;

import types.RawType;

public interface SubtypeChecker {
    boolean check(RawType first, RawType second);
}
