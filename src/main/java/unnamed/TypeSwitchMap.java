/*
 * Maps PaymentType ordinals 2, 0 and 8 to case numbers 1, 2 and 3 for a switch; every other
 * ordinal stays 0.
 */
package unnamed;

public abstract class TypeSwitchMap {
  public static final int[] $SwitchMap$model$PaymentType;

  static {
    int[] iArr = new int[model.PaymentType.values().length];
    try {
      iArr[2] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[8] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$model$PaymentType = iArr;
  }
}
