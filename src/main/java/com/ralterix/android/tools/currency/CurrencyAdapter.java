/*
 * Binds a list of MoneyModel items to item_data_currency rows, one row per model, showing its icon
 * and a text label.
 */
package com.ralterix.android.tools.currency;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.MoneyModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyAdapter extends BaseQuickAdapter<MoneyModel, BaseViewHolder> {
    public CurrencyAdapter(List<MoneyModel> data) {
        super(R.layout.item_data_currency, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyModel item) {
        Intrinsics.checkNotNull(holder, "holder");
        Intrinsics.checkNotNull(item, "item");

        holder.setImageResource(R.id.item_currency_iv, item.getIcon());
        // The label joins getName and getSName with one space; for example, "A" and "B" give "A
        // B".
        holder.setText(R.id.item_currency_tv, item.getName() + " " + item.getSName());
    }
}
