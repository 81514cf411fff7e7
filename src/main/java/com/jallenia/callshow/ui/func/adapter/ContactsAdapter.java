/*
 * Binds each contact's name and number into an item_contacts row and ticks its checkbox when a
 * contact with the same id is in the checked set. The set is the caller's own object, held by
 * reference, so changes the caller makes to it show on the next rebind.
 */
package com.jallenia.callshow.ui.func.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.data.model.Contacts;
import com.jallenia.callshow.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 联系人列表适配器
 */

public final class ContactsAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {
    private HashSet checkedEntities;

    public ContactsAdapter(List<Contacts> datas, HashSet checkedEntitySet) {
        super(R.layout.item_contacts, datas);
        this.checkedEntities = checkedEntitySet;
    }

    @Override
    protected void convert(BaseViewHolder holder, Contacts item) {
        CheckBox view = (CheckBox) holder.getView(R.id.cb_select);
        // Rows are recycled, so the box is cleared first; otherwise a tick left from a previously
        // bound contact would stay.
        view.setChecked(false);
        Iterator iterator = this.checkedEntities.iterator();
        while(iterator.hasNext()){
            if(((Contacts) iterator.next()).getId() == item.getId()){
                view.setChecked(true);
            }
        }
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_number, item.getNumber());
    }
}
