/*
 * Maps Android API levels 21 through 36 to one framework class name per level, ordered by the
 * comparator given at construction.
 */
package io.seon.androidsdk.service;

import java.util.Comparator;
import java.util.TreeMap;

public final class PairSelector extends TreeMap<Integer, String> {

  public PairSelector(Comparator<? super Integer> comparator) {
    // A null comparator gives ascending natural order, while a reversing comparator would make
    // iteration run from 36 down to 21, whatever the order of the puts below.
    super(comparator);

    // API level -> a framework class first available at that level

    put(21, "android.content.RestrictionsManager");
    put(22, "android.view.animation.BaseInterpolator");
    put(23, "android.app.VoiceInteractor");
    put(24, "android.icu.lang.UCharacterEnums");
    put(25, "android.content.pm.ShortcutInfo");
    put(26, "android.graphics.fonts.FontVariationAxis");
    put(27, "android.webkit.SafeBrowsingResponse");
    put(28, "android.hardware.biometrics.BiometricPrompt");
    put(29, "android.app.role.RoleManager");
    put(30, "android.hardware.biometrics.BiometricManager");
    put(31, "android.app.appsearch.AppSearchManager");
    put(32, "android.hardware.camera2.params.DeviceStateSensorOrientationMap");
    put(33, "android.media.tv.interactive.TvInteractiveAppManager");
    put(34, "android.companion.virtual.VirtualDevice");
    put(35, "android.crypto.hpke.XdhKeySpec");
    put(36, "android.app.jank.AppJankStats");
  }
}
