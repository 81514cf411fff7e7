/*
 * Fills the item layout for each GoodsInfo; BaseQuickAdapter calls convert once per row with that
 * row's holder.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.sign_utils.R

/**
 * 商品列表适配器
 */
class GoodsAdapter(
    dataList: MutableList<GoodsInfo>
) : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.i, dataList) {

    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        holder.setImageResource(R.id.h, item.imageRes)
        holder.setText(R.id.j, item.title)
        holder.setText(R.id.i, item.description)
        // The price gets 元 appended, so a price of 12 shows as "12元".
        holder.setText(R.id.X, "${item.price}元")
    }
}
