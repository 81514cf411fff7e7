package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jallenia.base.util.Utils

/**
 * The app's toast helper: a short toast on the main thread, whatever thread calls it.
 */
object ToastUtils2 {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        handler.post { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }

    /** An error message. */
    @JvmStatic
    fun e(msg: String?) = show(msg)
}
