/*
 * Property delegate that lazily builds one preferences DataStore per delegate instance on first
 * read. It uses double-checked locking: the volatile field gives a lock-free path once set, and
 * the synchronized block re-checks it so concurrent first callers create only one store.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferencesStoreDelegate(
    private val name: String,
    private val corruptionHander: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()
    @Volatile private var INSTANCE: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        INSTANCE ?: synchronized(lock) {
            if (INSTANCE == null) {
                // The application context, not thisRef, is passed to migrations and the file
                // lookup, so the cached store keeps no shorter-lived context.
                val applicationContext = thisRef.applicationContext
                INSTANCE = PreferenceDataStoreFactory.create(
                    corruptionHander,
                    produceMigrations(applicationContext),
                    scope
                ) {
                    applicationContext.preferencesDataStoreFile(name)
                }
            }
            // Non-null here, since either this block or an earlier holder of the lock assigned it.
            INSTANCE!!
        }
}
