/*
 * Maps IdentitiesTypes ordinals to case numbers 1 to 4 for a switch; constants not listed here map
 * to 0.
 */
package app.identity;

import com.mobile.whitelabel.utils.common.IdentitiesTypes;

public abstract class IdentityTypeOrdinals {
   public static final int[] $SwitchMap$com$mobile$whitelabel$utils$common$IdentitiesTypes;

   static {
      int[] ordinals = new int[IdentitiesTypes.values().length];
      // Each assignment is guarded against NoSuchFieldError, so a constant absent from the enum at
      // run time leaves its slot at 0 and class initialization still succeeds.
      try {
         ordinals[IdentitiesTypes.NATIONAL_EXPANDED_SEARCH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[IdentitiesTypes.CRIMINAL_REGIONS_SEARCH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[IdentitiesTypes.NATIONAL_SEX_OFFENDER_REGISTRY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[IdentitiesTypes.GLOBAL_SANCTIONS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$mobile$whitelabel$utils$common$IdentitiesTypes = ordinals;
   }
}
