/*
 * Creates a toast through ToastBase, then uses reflection to swap the handler inside Toast's
 * private TN object for a SafeHandler that wraps the original. If either private field is missing
 * or cannot be accessed, the stack trace is printed and the toast keeps its own handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

@TargetApi(19)
public final class SafeToast extends ToastBase {

    public SafeToast(Application context) {
        super(context);

        try {
            //通过反射获取当前Toast中的TN对象mTN
            Field mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);
            // Reading the field with this as the target works because this object is a Toast
            // through ToastBase.
            Object mTN = mTNField.get(this);

            //再获取TN对象里的Handler属性
            Field mHandlerField = mTNField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            Handler mHandler = (Handler) mHandlerField.get(mTN);
            //把原先的Handler作为参数来构造自定义的Handler
            mHandlerField.set(mTN, new SafeHandler(mHandler));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
