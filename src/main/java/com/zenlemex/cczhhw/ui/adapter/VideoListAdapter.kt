/*
 * Binds each VideoListModel to a row that shows its cname, or "--" when cname is null, and marks a
 * row selected when its position equals selectPosition. A tap hands the item and its position to
 * onClick.
 */
package com.zenlemex.cczhhw.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlemex.cczhhw.R
import com.zenlemex.cczhhw.model.VideoListModel
import com.sun.base.ext.loge

/*
 * 视频播放器列表适配器
 **/
class VideoListAdapter(datas: MutableList<VideoListModel>) :
    BaseQuickAdapter<VideoListModel, BaseViewHolder>(R.layout.item_video, datas) {
    //选中下标
    var selectPosition = -1

    //选中的回调
    var onClick: (VideoListModel, Int) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, item: VideoListModel) {
        holder.setText(R.id.text, item.cname ?: "--")
        val view = holder.getView<TextView>(R.id.text)
        // The selection is recomputed on every bind, so a recycled row never keeps a stale
        // selected state.
        view.isSelected = selectPosition == holder.layoutPosition
        holder.itemView.setOnClickListener {
            onClick(item, holder.layoutPosition)
            loge((selectPosition == holder.layoutPosition).toString(), "下标")
            view.isSelected = selectPosition == holder.layoutPosition
            // Rebinding every row lets convert clear the previous selection and mark the new one
            // once onClick has changed selectPosition.
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int) = position.toLong()

}
