/*
 * Defers one Context-based initializer behind a no-argument Function0. The selector given at
 * construction picks the branch when invoke() runs: explicit cases 0 to 18, plus a default. The
 * branches return different kinds of value. Some return a data store file under an "aqs/" path,
 * cases 16 and 17 return the app cache directory, and the rest return the result of a static
 * helper called with the stored Context. Nothing is cached, so each invoke() repeats the work.
 */
package com.stripe.android.identity.states;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.support.AppUtils;

import com.stripe.android.link.account.LinkStore;
import com.stripe.android.payments.core.analytics.DefaultErrorReporterModule;
import com.stripe.android.paymentsheet.injection.AutocompleteViewModelModule;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.di.USBankAccountFormViewModelModule;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.di.PollingViewModelModule;
import com.stripe.android.stripe3ds2.init.DefaultAppInfoRepository;
import com.stripe.android.view.CardNumberEditText;

import io.intercom.android.sdk.identity.AppConfigStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.AppIdentityStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.DeviceIdentityStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.PushTokenStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.identity.UserIdentityStore$Companion$createSharedPrefsMigration$1;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

import imaging.BitmapConfigs;

import store.StoreFactory;

// The selector decides which context-based initializer is run.
public final class ContextProviderFunction implements Function0 {
  public final int selector;
  
  public final Context context;
  
  public ContextProviderFunction(Context contextObj, int i) {
    this.selector = i;
    this.context = contextObj;
  }
  
  @Override
  public final Object invoke() {
    // The selector and the context are copied into locals once, and every branch reads those
    // locals.
    int i = this.selector;
    Context context = this.context;
    switch (i) {
      // Although default is written first, Java matches the explicit labels before default
      // wherever it is placed. Only selectors outside 0 to 18, such as 19 or -1, reach this
      // branch.
      default:
        return AppUtils.getDataStoreFile(context, "aqs/sessionDataStore.data");
      case 18:
        // Same helper as the default branch, with the configs file name in place of the session
        // file name.
        return AppUtils.getDataStoreFile(context, "aqs/sessionConfigsDataStore.data");
      case 17:
        {
          Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
          File cacheDir = context.getCacheDir();
          // A null cache directory becomes an IllegalStateException instead of being returned, so
          // the caller never receives a null File from this branch.
          if (cacheDir == null) {
            throw new IllegalStateException("cacheDir == null");
          }
          // The boolean result of mkdirs is not checked. The File is returned whether the
          // directory already existed or was just created.
          cacheDir.mkdirs();
          return cacheDir;
        }
      case 16:
        {
          // Case 16 repeats case 17 step for step, so selectors 16 and 17 yield the same cache
          // directory.
          Bitmap.Config[] configs = BitmapConfigs.SUPPORTED;
          File cacheDir = context.getCacheDir();
          if (cacheDir == null) {
            throw new IllegalStateException("cacheDir == null");
          }
          cacheDir.mkdirs();
          return cacheDir;
        }
      case 15:
        // Cases 15 and 14 call two different helpers on BrowseAllHelpTopicsComponentKt with the
        // same Context.
        return BrowseAllHelpTopicsComponentKt.e(context);
      case 14:
        return BrowseAllHelpTopicsComponentKt.c(context);
      case 13:
        // Cases 9 through 13 each call a(context) on a different store's
        // createSharedPrefsMigration class.
        return UserIdentityStore$Companion$createSharedPrefsMigration$1.a(context);
      case 12:
        return PushTokenStore$Companion$createSharedPrefsMigration$1.a(context);
      case 11:
        return DeviceIdentityStore$Companion$createSharedPrefsMigration$1.a(context);
      case 10:
        return AppIdentityStore$Companion$createSharedPrefsMigration$1.a(context);
      case 9:
        return AppConfigStore$Companion$createSharedPrefsMigration$1.a(context);
      case 8:
        // Case 8 hands the Context to StoreFactory.create and returns whatever it builds.
        return StoreFactory.create(context);
      case 7:
        return CardNumberEditText.f(context);
      case 6:
        return DefaultAppInfoRepository.Store.Default.a(context);
      case 5:
        return PollingViewModelModule.Companion.a(context);
      case 4:
        return USBankAccountFormViewModelModule.a(context);
      case 3:
        return AutocompleteViewModelModule.Companion.a(context);
      case 2:
        return DefaultErrorReporterModule.Companion.a(context);
      case 1:
        return LinkStore.a(context);
      case 0:
        // Case 0 passes the Context to LaplacianBlurDetector.a.
        return LaplacianBlurDetector.a(context);
    } 
  }
}
