/*
 * Carries a department tree node and its child nodes across a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Each child node is
 * written and read in full, in place, by the same two methods. CREATOR is the entry point that
 * Parcelable readers use.
 */
package com.zenlemex.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 是返回的原始数据结构..
 */
data class DepartmentBean(
    val id: String,
    val code: String,
    val name: String,
    val pid: String,
    val parent: Boolean,
    val url: String?,
    val type: String,
    val viewType: String?,
    val icon: String?,
    val checked: Boolean,
    val realPid: String,
    val allUserC: Int,
    val childsNode: List<DepartmentBean>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(code)
            writeString(name)
            writeString(pid)
            writeInt(if (parent) 1 else 0)  // Boolean to Int
            writeString(url)
            writeString(type)
            writeString(viewType)
            writeString(icon)
            writeInt(if (checked) 1 else 0)  // Boolean to Int
            writeString(realPid)
            writeInt(allUserC)
            // The child list is written as a flag, then a count, then each child in turn. Null
            // writes 0. A list writes 1, then its size, then every child. So an empty list (1, 0)
            // stays distinct from null (0).
            childsNode.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { childBean -> childBean.writeToParcel(out, flags) }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<DepartmentBean> {
        override fun createFromParcel(parcel: Parcel): DepartmentBean {
            return with(parcel) {
                // Reads must follow the write order exactly. Each field read with !! throws if the
                // parcel holds null at that position.
                val id = readString()!!
                val code = readString()!!
                val name = readString()!!
                val pid = readString()!!
                // Any non-zero int reads as true, which matches the 1 or 0 that writeToParcel
                // writes.
                val parent = readInt() != 0
                val url = readString()
                val type = readString()!!
                val viewType = readString()
                val icon = readString()
                val checked = readInt() != 0
                val realPid = readString()!!
                val allUserC = readInt()
                // For example, a node with two children reads 1, then 2, then calls CREATOR twice.
                // Each call uses up one child's whole subtree before the next one starts.
                val childs = if (readInt() == 0) null else {
                    MutableList(readInt()) {
                        CREATOR.createFromParcel(this)
                    }
                }
                DepartmentBean(
                    id,
                    code,
                    name,
                    pid,
                    parent,
                    url,
                    type,
                    viewType,
                    icon,
                    checked,
                    realPid,
                    allUserC,
                    childs
                )
            }
        }

        override fun newArray(size: Int): Array<DepartmentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when it
         * unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentBean> = Creator()
    }
}
