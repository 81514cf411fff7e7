/*
 * ViewModel base with a launch helper that runs work on the IO dispatcher inside viewModelScope
 * and delivers the result or failure on the launching context. It also holds createViewModel,
 * which picks the ViewModel class from the page's generic superclass chain and obtains it through
 * ViewModelProvider, so it is shared for that owner's store.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.jallenia.base.util.LogUtil
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel<R : BaseRepository<*>> : ViewModel() {

    /**
     * block 在 IO 线程执行，success / error 回到主线程
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ): Job = viewModelScope.launch {
        val result = try {
            withContext(Dispatchers.IO, block)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogUtil.e(e)
            error(e)
            return@launch
        }
        // success runs outside the try, so an exception it throws is not passed to error.
        success(result)
    }
}

/**
 * 按页面类的第一个泛型参数创建 ViewModel（BaseViewModel<*> 这类参数取其原始类型）
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner): VM {
    var cls: Class<*>? = owner.javaClass
    var vmClass: Class<*> = BaseViewModel::class.java
    // The walk starts from the concrete class. For a page declared as Foo : AdBaseActivity<FooVM,
    // FooBinding>, the first step finds FooVM. If no level names a ViewModel, BaseViewModel itself
    // is created.
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            // A parameterised first argument such as BaseViewModel<*> is reduced to its raw class
            // so the isAssignableFrom check can apply to it.
            val arg = type.actualTypeArguments[0].let { if (it is ParameterizedType) it.rawType else it }
            if (arg is Class<*> && ViewModel::class.java.isAssignableFrom(arg)) {
                vmClass = arg
                break
            }
        }
        cls = cls.superclass
    }
    return ViewModelProvider(owner).get(vmClass as Class<VM>)
}
