/*
 * Holds one process-wide Room database for contacts at schema version 3, built on first request
 * with double-checked locking. The field is read outside the lock, so it is volatile. Callers
 * reach the table through personDao(). A store at version 1 is upgraded to 2 by adding the mobile
 * column.
 */
package com.zenlemex.common.room.person

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [PersonBean::class], version = 3, exportSchema = false)
abstract class PersonDataBase : RoomDatabase() {
    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: PersonDataBase? = null

        /**
         * Covers only 1 to 2, so a version-2 store has no path to 3 and is rebuilt.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE contacts ADD COLUMN mobile TEXT")
            }
        }

        fun getInstance(context: Context): PersonDataBase? {
            if (INSTANCE == null) {
                synchronized(PersonDataBase::class.java) {
                    if (INSTANCE == null) {
                        // Only the first caller's context is used; later calls return this same
                        // instance. A store with no migration path to this version is rebuilt empty.
                        INSTANCE = Room.databaseBuilder(
                            context, PersonDataBase::class.java,
                            "database_person"
                        ).addMigrations(MIGRATION_1_2).fallbackToDestructiveMigration().build()
                    }
                }
            }
            return INSTANCE
        }
    }

    abstract fun personDao(): PersonDao
}
