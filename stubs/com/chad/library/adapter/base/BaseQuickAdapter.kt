// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.BaseQuickAdapter (the
// library is not served here): a RecyclerView.Adapter over a list of items, inflating one layout id
// per row and binding each row through convert(holder, item).
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The items shown, one row each. */
    var data: MutableList<T> = data ?: ArrayList()
        private set

    protected abstract fun convert(holder: VH, item: T)

    /** Replaces the items with a copy of [list] (none when null) and redraws every row. */
    open fun setList(list: Collection<T>?) {
        data = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /** Rows are plain BaseViewHolders: VH must be BaseViewHolder itself. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        @Suppress("UNCHECKED_CAST")
        return BaseViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
    }
}
