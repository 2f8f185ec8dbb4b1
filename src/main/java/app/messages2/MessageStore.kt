/*
 * Keeps an AppDataBase handle alongside a MultiEntityInsertAdapter created with the argument 2.
 */
package app.messages2

import com.mobile.whitelabel.database.AppDataBase
import app.database.dao.MultiEntityInsertAdapter

class MessageStore(
  private val __db: AppDataBase
) {
  
  private val cache = MultiEntityInsertAdapter(2)
}
