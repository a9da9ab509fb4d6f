package com.zenlemex.common.room.person

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the contacts table; leave primaryKey at 0 so Room assigns it on insert.
 */
@Entity(tableName = "contacts")
data class PersonBean(
    @PrimaryKey(autoGenerate = true)
    var primaryKey: Int = 0,
    val userDeptOrg: String?,
    val sex: String?,
    val name: String,
    val degree: String?,
    val jobName:String?,
    val orderIndex:Int?,
    val id:String,
    val userName:String,
    val mobile:String?,
    val type:String,
)
