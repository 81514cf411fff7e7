/*
 * Fragment base that can register with the default EventBus in onCreate and unregisters in
 * onDestroy. It inflates its data-binding layout in onCreateView. In onViewCreated it binds the
 * view lifecycle, creates the ViewModel from the first type argument and runs the init hooks in
 * the same order as BaseActivity.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    lateinit var mDataBinding: DB
        private set
    lateinit var mViewModel: VM
        private set

    val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check stops a second register of the same instance from being
        // attempted.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner rather than the fragment means bound LiveData stops updating
        // when the view is destroyed, even while the fragment itself lives on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        // This runs on every view creation, but ViewModelProvider hands back the same instance for
        // this fragment while its ViewModelStore lives.
        mViewModel = createViewModel(this)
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

    /** 返回 true 时注册 EventBus */
    protected open fun regEvent(): Boolean = false

    override fun onDestroy() {
        // The fragment is unregistered whenever it is registered, whatever regEvent returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
