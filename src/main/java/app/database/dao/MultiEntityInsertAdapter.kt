/*
 * Lets one EntityInsertAdapter class serve three entity classes. createQuery() and bind() branch
 * on the same type value, so the SQL text and the bound values come from the same branch. Room's
 * EntityInsertAdapter prepares the statement from createQuery() and passes each entity to bind().
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.database.entity.messages.MessageRemoteKeys
import androidx.sqlite.SQLiteStatement

// Adapter for adding multiple entities to the DB.
// Type 0 inserts a favorite, 1 a recently viewed listing, anything else message remote keys.
public class MultiEntityInsertAdapter(
  public val type: Int,
) : EntityInsertAdapter<Any>() {
  /**
   * Parameter indexes are 1-based and must follow the column order in createQuery() for the same type,
   * so adding a column means editing both places.
   */
  public override fun bind(statement: SQLiteStatement, entity: Any) {
    // The entity is cast to the class that belongs to this type. An entity of another class throws
    // ClassCastException before anything is bound.
    when (type) {
    0 -> {
        var item = entity as Favorite
        // Int fields are widened with toLong() because bindLong takes a Long. SQLite stores them
        // as INTEGER either way.
        statement.bindLong(1, item.listingId.toLong())
        statement.bindLong(2, item.id.toLong())
        return
    }
    1 -> {
        var item = entity as RecentlyViewed
        statement.bindLong(1, item.listingId.toLong())
        // date is bound as a Long as it stands. RecentlyViewedDao.deleteOlderThan subtracts it
        // from a time in milliseconds, so it must be stored in the same unit.
        statement.bindLong(2, item.date)
        val ribbonText = item.ribbonText
        // Nullable text fields get bindNull, so the column holds SQL NULL rather than a text
        // value.
        if (ribbonText == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, ribbonText)
        }
        val ribbonColor = item.ribbonColor
        if (ribbonColor == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, ribbonColor)
        }
        statement.bindLong(5, item.minBedrooms.toLong())
        statement.bindLong(6, item.maxBedrooms.toLong())
        statement.bindLong(7, item.minSquareFeet.toLong())
        statement.bindLong(8, item.maxSquareFeet.toLong())
        statement.bindDouble(9, item.minBathrooms.toDouble())
        statement.bindDouble(10, item.maxBathrooms.toDouble())
        val imageUrl = item.imageUrl
        if (imageUrl == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, imageUrl)
        }
        // maxPrice comes before minPrice because max_price is column 12 and min_price is column 13
        // in the type 1 query.
        statement.bindDouble(12, item.maxPrice)
        statement.bindDouble(13, item.minPrice)
        val addressOne = item.addressOne
        if (addressOne == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, addressOne)
        }
        val city = item.city
        if (city == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, city)
        }
        val state = item.state
        if (state == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, state)
        }
        val zip = item.zip
        if (zip == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, zip)
        }
        val country = item.country
        if (country == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, country)
        }
        return
    }
    else -> {
        // Every type other than 0 and 1 ends up here, for example 2 or -1.
        var item = entity as MessageRemoteKeys
        statement.bindLong(1, item.repoId)
        val nextKey = item.nextKey
        if (nextKey == null) {
            statement.bindNull(2)
        } else {
            // A null nextKey is stored as NULL. Otherwise it is widened to a Long.
            statement.bindLong(2, nextKey.toLong())
        }
        return
    }
    }
  }

  /**
   * The placeholder count in each string equals the number of indexes bind() fills for that type:
   * 2, 18 and 2.
   */
  public override fun createQuery(): String {
      return when (type) {
        0 -> {
         "INSERT OR REPLACE INTO `favorite` (`listing_id`,`id`) VALUES (?,?)"
        }
        // The 18 columns map in order to bind indexes 1 through 18.
        1 -> {
          "INSERT OR REPLACE INTO `explore_recent` (`listing_id`,`date`,`ribbon_text`,`ribbon_color`,`min_bedrooms`,`max_bedrooms`,`min_square_feet`,`max_square_feet`,`min_bathrooms`,`max_bathrooms`,`image_url`,`max_price`,`min_price`,`address_one`,`city`,`state`,`zip`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        else -> {
    "INSERT OR REPLACE INTO `message_remote_keys` (`repoId`,`nextKey`) VALUES (?,?)"
        }
      }
  }
}
