/*
 * Lets the user pick contacts and returns their phone numbers to the caller. The contact list is
 * read once in initVar and then shown through a ContactsAdapter that shares the selectedContacts
 * set. Typing in the search box narrows the list on every keystroke, and tapping a row toggles its
 * selection. Confirm returns the chosen numbers as a "numbers" string list with RESULT_OK, while
 * the right-hand button clears the selection without closing the page.
 */
package com.jallenia.callshow.ui.func.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.csxx.coolcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.Contacts
import com.jallenia.base.util.KeyboardUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.view.decoration.SpacingItemDecoration
import com.jallenia.callshow.util.ContactsUtil
import com.gyf.immersionbar.ImmersionBar

import com.jallenia.callshow.databinding.ActivityContactsSetBinding
import com.jallenia.callshow.ui.func.adapter.ContactsAdapter

class ContactsSetActivity : AdBaseActivity<BaseViewModel<*>, ActivityContactsSetBinding>(){

    private lateinit var mAdapter: ContactsAdapter
    private lateinit var tvRight: TextView
    /**
     * The same set instance is passed to the adapter, so rows can reflect the current selection.
     * Entries are Contacts objects rather than positions, so selections persist when the search
     * filter changes the visible list.
     */
    private val selectedContacts = HashSet<Contacts>()
    /**
     * Must be assigned in initVar before loadData or the search listener read it; it is never
     * reloaded while the page is open.
     */
    private lateinit var contactsList: List<Contacts>

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_contacts_set

    override fun initVar() {
        contactsList = ContactsUtil.getContactsList()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.titleBar)
            .init()
        val textView: TextView = findViewById(com.jallenia.ad.R.id.tv_title)
        textView.text = "给特别的人设置来电秀"

        tvRight = findViewById(com.jallenia.ad.R.id.tv_right)
        tvRight.text = "取消"

        // The adapter starts empty and loadData fills it; the empty view covers both no contacts
        // and a search with no matches.
        mAdapter = ContactsAdapter(mutableListOf(), selectedContacts)
        mDataBinding.rvContacts.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvContacts.adapter = mAdapter

        val backBtn: ImageView = findViewById(R.id.iv_back)
        backBtn.setOnClickListener { finish() }

        val emptyView = layoutInflater.inflate(R.layout.common_empty_view_layout, null)
        emptyView.findViewById<TextView>(com.jallenia.ad.R.id.tv_empty).text = "找到0个联系人"
        mAdapter.setEmptyView(emptyView)

        mDataBinding.rvContacts.addItemDecoration(
            SpacingItemDecoration(SizeUtil.dp2px(18f))
        )

        //搜索框
        mDataBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An empty box restores the full list; anything else filters on the text typed so far.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    mAdapter.setList(contactsList)
                } else {
                    filterContacts(s!!.toString())
                }
            }
        })
        // The search key only hides the keyboard and consumes the action, since filtering already
        // happened while typing.
        mDataBinding.etKeyword.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideSoftKeyboard(view)
                true
            } else {
                false
            }
        }
        bindListeners()
    }

    /**
     * Plain case-sensitive substring match on either name or number; for example, keyword "12"
     * matches the number "0123". The capacity is preset to the full list size because at most
     * every contact can match.
     */
    private fun filterContacts(keyword: String) {
        val filteredList = ArrayList<Contacts>(contactsList.size)
        for (contact in contactsList) {
            if (contact.name.contains(keyword) || contact.number.contains(keyword)) {
                filteredList.add(contact)
            }
        }
        mAdapter.setList(filteredList)
    }

    override fun loadData() {
        mAdapter.setList(contactsList)
    }

    private fun bindListeners(){
        // The row's checkbox is flipped first, and the set follows its new state. Confirm and
        // cancel stay visible only while at least one contact is selected.
        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.data[position]
            val checkBox: CheckBox = view.findViewById(R.id.cb_select)
            checkBox.isChecked = !checkBox.isChecked
            if (checkBox.isChecked) {
                selectedContacts.add(item)
            } else {
                selectedContacts.remove(item)
            }
            ViewUtil.showIf(tvRight, selectedContacts.isNotEmpty())
            ViewUtil.showIf(mDataBinding.tvConfirm, selectedContacts.isNotEmpty())
            mDataBinding.tvConfirm.text = "确认选择 ${selectedContacts.size}"
            mAdapter.notifyDataSetChanged()
        }
        // 把选中联系人的号码交回打开本页的页面
        mDataBinding.tvConfirm.setOnClickListener {
            // Numbers are taken from a HashSet, so their order in the result is not defined.
            setResult(RESULT_OK, Intent().putStringArrayListExtra("numbers", ArrayList(selectedContacts.map { it.number })))
            finish()
        }
        // Clears every selection and hides both buttons but keeps the page open; the refresh
        // redraws the rows from the now-empty set.
        tvRight.setOnClickListener {
            ViewUtil.hide(tvRight)
            ViewUtil.hide(mDataBinding.tvConfirm)
            selectedContacts.clear()
            mAdapter.notifyDataSetChanged()
        }
    }


}
