/*
 * Immutable holder pairing a reflective Method with a target object and one argument, all stored
 * as given.
 */
package app.window;

import java.lang.reflect.Method;

public final class ReflectedCall {
    public final Method method;
    public final Object target;
    public final Object argument;


    public ReflectedCall(Method m, Object o, Object arg) {
        method = m;
        target = o;
        argument = arg;
    }
}
