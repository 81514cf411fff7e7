/*
 * Activity base that inflates a data-binding layout, makes the page its lifecycle owner, creates
 * the ViewModel from the subclass's first type argument and then runs the init hooks in a fixed
 * order. It also acts as a main-thread coroutine scope that is cancelled in onDestroy, and offers
 * a main-looper Handler whose messages go to handleMsg.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    lateinit var mDataBinding: DB
        private set
    lateinit var mViewModel: VM
        private set

    /** 主线程 Handler，消息交给 handleMsg 处理 */
    val mHandler: Handler = Handler(Looper.getMainLooper()) { handleMsg(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        // mViewModel is assigned only here, so reading it before onCreate throws for an
        // uninitialised lateinit.
        mViewModel = createViewModel(this)
        // The hooks run as initVar, initView, initDataObserver and then loadData, so observers
        // exist before data loading starts.
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    protected abstract fun getLayoutId(): Int

    protected open fun initVar() {}

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun loadData() {}

    protected open fun handleMsg(msg: Message): Boolean = false

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Cancelling the MainScope before super stops coroutines launched in this page from
        // running on after it is destroyed.
        cancel()
        super.onDestroy()
    }
}
