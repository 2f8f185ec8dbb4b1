/*
 * Creates a DAO over the shared database, chosen by kind: 0 gives FavoriteDao, 1 gives
 * RecentlyViewedDao, 2 gives MessageStore and any other value gives MessageDao. Each invoke builds
 * a new instance.
 */
package app.database;

import app.database.dao.FavoriteDao;
import app.database.dao.RecentlyViewedDao;
import app.messages2.MessageDao;
import app.messages2.MessageStore;

import com.mobile.whitelabel.database.AppDataBase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
   public final int kind;
   public final AppDataBase_Impl database;

   public DaoProvider(AppDataBase_Impl instance, int kind) {
      this.kind = kind;
      this.database = instance;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return new FavoriteDao(this.database);
         case 1:
            return new RecentlyViewedDao(this.database);
         case 2:
            return new MessageStore(this.database);
         default:
            return new MessageDao(this.database);
      }
   }
}
