/*
 * Layout measure policy chosen by kind. Kind 0 measures every child with the incoming constraints
 * and places the results through a PlacementBlock. Any other kind ignores the children and uses
 * FixedPolicy. Both report the constraints' maximum width and height as their own size, so max 300
 * by 200 gives a 300 by 200 layout.
 */
package app.textfield;

import java.util.ArrayList;
import java.util.List;

import app.functions2.DispatchFunction;

import measuring.Measurable;
import measuring.MeasureHandler;
import measuring.MeasureResult;
import measuring.MeasureScope;

import placement.PlacementBlock;

import units.ConstraintsUtils;

public final class MeasurePolicy implements MeasureHandler {
    public static final MeasurePolicy EmptyPolicy;
    public static final DispatchFunction FixedPolicy;
    public static final MeasurePolicy SinglePolicy;
    public final int kind;

    static {
        EmptyPolicy = new MeasurePolicy(0);
        SinglePolicy = new MeasurePolicy(1);
        FixedPolicy = new DispatchFunction(8);
    }

    public MeasurePolicy(final int kind) {
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure_3p2s80s(final MeasureScope scope, final List list, final long n) {
        switch (this.kind) {
            default: {
                return MeasureScope.layout(scope, ConstraintsUtils.maxWidth(n), ConstraintsUtils.maxHeight(n), FixedPolicy);
            }
            case 0: {
                // An empty child list yields an empty placement list, but the layout still takes
                // the full size.
                final ArrayList list2 = new ArrayList(list.size());
                for (int i = 0, size = list.size(); i < size; ++i) {
                    list2.add(((Measurable)list.get(i)).measure(n));
                }
                return MeasureScope.layout(scope, ConstraintsUtils.maxWidth(n), ConstraintsUtils.maxHeight(n), new PlacementBlock(4, list2));
            }
        }
    }
}
