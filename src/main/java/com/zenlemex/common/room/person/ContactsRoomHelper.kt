/*
 * Shared access point to the Room person database that forwards each suspend call to the person
 * DAO.
 */
package com.zenlemex.common.room.person

import com.sun.base.app.BaseApp

object ContactsRoomHelper {
    /**
     * Opened on first call, and BaseApp.INSTANCE must be set by then.
     */
    private val personDataBase by lazy { PersonDataBase.getInstance(BaseApp.INSTANCE!!.applicationContext) }
    /**
     * If this is null, every write does nothing and every query returns null.
     */
    private val personDao by lazy { personDataBase?.personDao() }

    suspend fun queryAllPerson() = personDao?.queryAllPerson()

    suspend fun queryPersonById(id: String) = personDao?.queryPersonById(id)

    suspend fun insertPerson(person: PersonBean) {
        personDao?.insertPerson(person)
    }

    suspend fun insertPersons(persons: List<PersonBean>) {
        personDao?.insertPersons(persons)
    }

    suspend fun deletePerson(person: PersonBean) {
        personDao?.deletePerson(person)
    }

    suspend fun deleteAll() {
        personDao?.deleteAll()
    }

}
