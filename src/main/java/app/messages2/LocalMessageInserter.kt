/*
 * Runs one write on the SQLite connection passed in as the untyped argument, chosen by mode: 0
 * updates the message, 1 inserts it and returns its row id, and any other value deletes it.
 */
package app.messages2

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.mobile.whitelabel.database.entity.messages.LocalMessage

class LocalMessageInserter(
  private val dao: MessageDao,
  private val message: LocalMessage?,
  private val mode: Int
) :Function1<Any?, Any?>{
  override fun invoke(it: Any?): Any? {
    val _connection = it as SQLiteConnection
    when (mode) {
      0 -> {
        dao.updateAdapter.handle(_connection, message)
        return Unit
      }
      1 -> {
        return if (message != null) {
          var _result = -1L
          
          dao.insertAdapter.insert(_connection, message)
          
          val _tmp = getTotalChangedRows(_connection)
          // A zero change count means no row was written, so -1 is returned instead of reading
          // last_insert_rowid().
          if (_tmp != 0) {
            _result = _connection.prepare("SELECT last_insert_rowid()").use { _stmt ->
              _stmt.step()
              _stmt.getLong(0)
            }
          }
          _result
        } else { -1L }
      }
      else -> {
        dao.deleteAdapter.handle(_connection, message)
        return Unit
      }
    }
  }
}
