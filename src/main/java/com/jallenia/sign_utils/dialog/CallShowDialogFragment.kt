/*
 * Shows a full-screen dialog fragment whose content comes from a layout id, either given to the
 * constructor or read from arguments under ID_LAYOUT_SAVE_KEY in onCreateView. onCreate sets the
 * no-title full-screen style, onCreateDialog makes the back key dismiss when cancelable, and
 * onStart makes the window transparent, padding-free, match-parent and top-aligned. Once the view
 * is created, the status bar gets dark font on a transparent color and the content view is handed
 * to onContentViewCreated. show(manager, tag) sets two private base-class fields by reflection and
 * then commits its own transaction, allowing state loss.
 */
package com.jallenia.sign_utils.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jallenia.sign_utils.R
import com.gyf.immersionbar.ImmersionBar

open class CallShowDialogFragment() : DialogFragment() {
    /**
     * onViewCreated dereferences this with !!, so a nonzero layout id, or a view from the
     * superclass, must be available by the time onCreateView runs.
     */
    private var contentView: View? = null


    private var showing = false
    /**
     * Read only in onStart, so it must be set before the dialog starts; when false,
     * windowAnimations becomes -1 instead of the input-method animation.
     */
    private var animationEnabled = true
    /**
     * Zero means the id is not yet known, and onCreateView then falls back to the arguments.
     */
    private var layoutId = 0

    /**
     * On recreation the framework uses the no-argument constructor, so in that case the layout id
     * can only come from arguments.
     */
    constructor(layoutId: Int) : this() {
        this.layoutId = layoutId
    }

    fun setAnimationEnabled(animationEnabled: Boolean) {
        this.animationEnabled = animationEnabled
    }

    override fun dismiss() {
        // Routes through dismissAllowingStateLoss, so dismissing after the state is saved does not
        // throw.
        showing = false
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        showing = false
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    /**
     * 创建Dialog对象，设置按返回键dismiss
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                // Returning true consumes the back key so the default cancel handling does not
                // also run; a non-cancelable dialog passes the key through.
                if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable) {
                    dismiss()
                    return true
                }
                return false
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            if (layoutId == 0) {
                // 未通过带布局id的构造方法创建时，从arguments中读取布局id
                val id = arguments?.getInt("ID_LAYOUT_SAVE_KEY",0)
                // getInt returns 0 when the key is absent, so id is null only when there are no
                // arguments, and a 0 leaves layoutId at 0.
                if (id!=null) {
                    layoutId = id
                }
            }
            // If layoutId is still 0, nothing is inflated and null is returned.
            if (layoutId!=0){
                //加载
                contentView = inflater.inflate(layoutId, container, false)
            }
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let {
            // 去掉decorView的内边距
            val decorView = it.decorView
            decorView.setPadding(0, 0, 0, 0)

            // 设置window透明背景
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置宽高，设置窗口显示位置；
            val attributes = it.attributes
            // MATCH_PARENT for both sizes plus TOP gravity makes the window cover the screen from
            // its top edge.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.TOP

            attributes.windowAnimations = if (animationEnabled) {
                android.R.style.Animation_InputMethod
            } else {
                -1
            }
            // Assigning attributes back applies the changed layout params to the window.
            it.attributes = attributes
        }
    }

    private var callback: ((View, CallShowDialogFragment) -> Unit)? = null

    /**
     * Hook for subclasses, called after the status bar setup with the content view from
     * onCreateView.
     */
    open fun onContentViewCreated(viewLayout: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(android.R.color.transparent)
            .init()
        callback?.invoke(contentView!!, this)
        onContentViewCreated(contentView!!)
    }

    /**
     * 显示 DialogFragment
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showing = true
        try {
            // Sets mDismissed to false and mShownByMe to true, as DialogFragment.show does before
            // adding itself; if a field is missing or inaccessible, the error is only printed and
            // the show continues.
            val mDismissField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissField.isAccessible = true
            mDismissField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Commits while allowing state loss, so showing after the state is saved does not throw,
        // although the add may be lost if the activity is recreated.
        ft.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showing = true
        // Unlike show(manager, tag), this and the transaction overload keep the base
        // implementation.
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        showing = true
        return super.show(transaction, tag)
    }

    companion object {

    }

}
