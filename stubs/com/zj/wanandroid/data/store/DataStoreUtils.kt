// Stand-in for com.zj.wanandroid.data.store.DataStoreUtils (a helper from another project, not
// served anywhere): synchronous reads and saves of booleans and strings in one androidx.datastore
// preferences file ("app_preferences" under the app's files dir). A process may hold only one
// DataStore per file, so the stores are kept by file path: init with the same files dir reuses the
// store, init with another (a new Robolectric Application) opens that file's own store.
package com.zj.wanandroid.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object DataStoreUtils {
    private const val FILE_NAME = "app_preferences"

    private val storesByPath = HashMap<String, DataStore<Preferences>>()

    @Volatile
    private var dataStore: DataStore<Preferences>? = null

    fun init(context: Context) {
        val file = (context.applicationContext ?: context).preferencesDataStoreFile(FILE_NAME)
        dataStore = synchronized(storesByPath) {
            storesByPath.getOrPut(file.absolutePath) {
                PreferenceDataStoreFactory.create(produceFile = { file })
            }
        }
    }

    fun readBooleanData(key: String, default: Boolean = false): Boolean = runBlocking {
        store().data.first()[booleanPreferencesKey(key)] ?: default
    }

    fun saveSyncBooleanData(key: String, value: Boolean) {
        runBlocking { store().edit { it[booleanPreferencesKey(key)] = value } }
    }

    fun readStringData(key: String, default: String = ""): String = runBlocking {
        store().data.first()[stringPreferencesKey(key)] ?: default
    }

    fun saveSyncStringData(key: String, value: String) {
        runBlocking { store().edit { it[stringPreferencesKey(key)] = value } }
    }

    private fun store(): DataStore<Preferences> =
        dataStore ?: throw IllegalStateException("DataStoreUtils.init(context) has not been called")
}
