/*
 * Reads phone-number rows from the contacts provider, either to build a full list or to find the
 * display name for one number. Both methods scan every row with no selection, strip spaces from
 * stored numbers and close the cursor themselves. A null cursor yields an empty list or an empty
 * string.
 */
package com.jallenia.callshow.util

import android.provider.ContactsContract
import com.jallenia.base.data.model.Contacts
import com.jallenia.base.util.Utils

/**
 * 获取通讯录联系人
 */

object ContactsUtil {

    /**
     * 获取通讯录联系人列表
     */
     fun getContactsList(): MutableList<Contacts>{
        val mutableList = mutableListOf<Contacts>()
        val cursor = Utils.app.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if(cursor != null){
            while (cursor.moveToNext()){
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // The cursor position is 0-based in query order, and a contact with several
                // numbers yields one entry per number.
                val index = cursor.position
                mutableList.add(
                    Contacts(index, name, phoneNumber.replace(" ", ""))
                )
            }
            cursor.close()
        }
        return mutableList
    }

    /**
     * 根据号码匹配联系人
     */
     fun getContactsNamebyNumer(phoneNumber:String):String{
        val cursor = Utils.app.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if(cursor != null){
            while (cursor.moveToNext()){

                val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Apart from removed spaces, the argument must match the stored number exactly,
                // dashes and prefix included, and the first matching row's name wins.
                if(phoneNumber==number.replace(" ","")){
                    cursor.close()
                    return contactName
                }
            }
            cursor.close()
        }
        return ""
    }

}
