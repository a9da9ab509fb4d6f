/*
 * Exercises the contacts Room store through ContactsRoomHelper and PersonDataBase on the IO
 * dispatcher. The first test covers insert, listing in insertion order, lookup by id and delete.
 * The second opens a database file left at an older schema.
 */
package com.zenlemex.common.room.person

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.zenlemex.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ContactsRoomHelperTest {

    private fun person(id: String, name: String, deptOrg: String?) =
        PersonBean(userDeptOrg = deptOrg, sex = "0", name = name, degree = null, jobName = null,
            orderIndex = 1, id = id, userName = id, mobile = "138", type = "1")

    @Test
    fun storeInsertsFindsByIdAndDeletes() = runBlocking(Dispatchers.IO) { // Room refuses the main thread
        // Clears rows left by other tests that share this database.
        ContactsRoomHelper.deleteAll()
        ContactsRoomHelper.insertPersons(listOf(person("u1", "甲", null), person("u2", "乙", null)))
        assertEquals(listOf("甲", "乙"), ContactsRoomHelper.queryAllPerson()!!.map { it.name })
        // The lookup uses "U2" while the stored id is "u2", so the query matches ids regardless of
        // case.
        val found = ContactsRoomHelper.queryPersonById("U2")!!
        assertEquals("乙", found.name)
        ContactsRoomHelper.deletePerson(found)
        assertEquals(listOf("u1"), ContactsRoomHelper.queryAllPerson()!!.map { it.id })
    }

    @Test
    fun storeLeftAtAnOlderVersionStillOpens() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        // Clears the cached singleton by reflection, so that getInstance opens the hand-made file
        // instead of reusing an open instance.
        PersonDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        app.openOrCreateDatabase("database_person", 0, null).use {
            it.execSQL("CREATE TABLE contacts (primaryKey INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, mobile TEXT)")
            // Stamping the file as version 2 makes Room open an older schema; the query must still
            // return an empty list instead of failing.
            it.version = 2
        }
        assertEquals(emptyList<PersonBean>(), PersonDataBase.getInstance(app)!!.personDao().queryAllPerson())
    }
}
