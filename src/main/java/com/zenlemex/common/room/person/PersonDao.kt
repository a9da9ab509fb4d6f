/*
 * Room queries for the contacts table, reached through PersonDataBase.personDao(): read all rows
 * or one by id, insert one or many, delete one or all.
 */
package com.zenlemex.common.room.person

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PersonDao {
    @Query("SELECT * FROM contacts")
    fun queryAllPerson(): List<PersonBean>

    /**
     * LIKE lets % and _ inside id act as wildcards.
     */
    @Query("SELECT * FROM contacts WHERE id LIKE :id")
    fun queryPersonById(id: String): PersonBean

    /**
     * Room matches the row by primaryKey and returns how many rows were removed.
     */
    @Delete
    fun deletePerson(person: PersonBean): Int

    /**
     * 插入联系人
     */
    @Insert
    fun insertPerson(person: PersonBean)

    /**
     * 插入多条联系人
     */
    @Insert
    fun insertPersons(personList: List<PersonBean>)

    /**
     * 删除所有联系人
     */
    @Query("delete from contacts")
    fun deleteAll()
}
