/*
 * Runs one device check picked by mode and returns its result as an Object. Mode 0 returns a
 * native pointer value guarded by a crash marker in preferences. Mode 1 runs a cloning check that
 * also scans the owner's package names, mode 2 returns camera capture activity names, and mode 3
 * checks for an unlock-versus-attestation mismatch. Any other mode scans this app's own activities
 * for a cloner marker, and mode 1 reuses that scan through a fresh instance with mode 4. Failures
 * are caught and mapped to a default result instead of being thrown.
 */
package io.seon.androidsdk.service;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.async.SdkHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class SecurityCheckTask implements Check {

    public final int mode;
    public final DeviceContext owner;

    public SecurityCheckTask(DeviceContext context, int mode) {
        this.mode = mode;
        this.owner = context;
    }

    @Override
    public final Object run() {
        switch (mode) {
            case 0: {
                // Stays -1 if anything throws, including the native call.
                int result = -1;
                try {
                    // A leftover marker means the previous native call never returned
                    if (owner.preferences.getInt("s2_s", -1) == 0) {
                        result = -2;
                    } else {
                        // commit writes synchronously, so the marker is stored before the native
                        // call; if that call kills the process, the next run returns -2.
                        owner.preferences.edit().putInt("s2_s", 0).commit();
                        int ptrInt = owner.nativeLib.getPtrInt();
                        // Removal can be asynchronous because the native call has already
                        // returned.
                        owner.preferences.edit().remove("s2_s").apply();
                        result = ptrInt;
                    }
                } catch (Throwable ignored) {
                }
                return result;
            }
            case 1: {
                Boolean result = null;
                try {
                    SecurityCheckTask clonerCheck = new SecurityCheckTask(owner, 4);
                    AtomicInteger counter = TaskCounter.count;
                    Object cloned = null;
                    try {
                        // Mode 4 scans this app's activity names for a cloner marker.
                        cloned = clonerCheck.run();
                    } catch (Throwable ignored) {
                    }
                    // If run threw, cloned is null and unboxing it throws; the outer catch then
                    // leaves the result null.
                    if (!(Boolean) cloned && !owner.isClonedEnvironment()) {
                        Iterator iterator = owner.getPackageNames().iterator();
                        // Returns FALSE only when no name contains the marker; a match ends the
                        // loop and falls through to TRUE.
                        do {
                            if (!iterator.hasNext()) {
                                return Boolean.FALSE;
                            }
                        } while (!((String) iterator.next()).contains("oasisfeng.island"));
                    }
                    result = Boolean.TRUE;
                } catch (Exception ignored) {
                }
                return result;
            }
            case 2: {
                // Video capture handlers are listed before image capture ones, and an activity
                // handling both appears twice. A failing query returns whatever was gathered so
                // far.
                ArrayList<String> cameraActivities = new ArrayList<>();
                try {
                    PackageManager packageManager = owner.context.getPackageManager();
                    for (ResolveInfo info : packageManager.queryIntentActivities(
                            new Intent("android.media.action.VIDEO_CAPTURE"), 0)) {
                        AtomicInteger counter = TaskCounter.count;
                        try {
                            cameraActivities.add(info.activityInfo.name);
                        } catch (Throwable ignored) {
                        }
                    }
                    for (ResolveInfo info : packageManager.queryIntentActivities(
                            new Intent("android.media.action.IMAGE_CAPTURE"), 0)) {
                        AtomicInteger counter = TaskCounter.count;
                        try {
                            cameraActivities.add(info.activityInfo.name);
                        } catch (Throwable ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
                return cameraActivities;
            }
            case 3: {
                Boolean result;
                try {
                    AttestationRecord record = (AttestationRecord) ((SdkHolder) owner.attestation.holder).value;
                    UnlockState state = owner.getUnlockState();
                    // Unlocked device whose attestation still reports a locked bootloader
                    result = !state.equals(UnlockState.UNLOCKED_HW) && !state.equals(UnlockState.UNLOCKED_SW)
                            || !record.getBootloaderState().equals(BootloaderState.BOOTLOADER_STATE_LOCKED) ? false : true;
                } catch (Exception e) {
                    // Any exception, such as a failed cast or a null record, yields FALSE.
                    result = Boolean.FALSE;
                }
                return result;
            }
            default: {
                ArrayList<String> activityNames = new ArrayList<>();
                try {
                    // A package with no activities, or a failed lookup, leaves the list empty, so
                    // the result is FALSE.
                    ActivityInfo[] activities = owner.context.getPackageManager()
                            .getPackageInfo(owner.context.getApplicationContext().getPackageName(),
                                    PackageManager.GET_ACTIVITIES).activities;
                    for (int i = 0; i < activities.length; i++) {
                        activityNames.add(activities[i].name);
                    }
                } catch (Exception ignored) {
                }
                for (String name : activityNames) {
                    // This is a substring match, so any activity class under that package prefix
                    // counts.
                    if (name.contains("applisto.appcloner")) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        }
    }

}
