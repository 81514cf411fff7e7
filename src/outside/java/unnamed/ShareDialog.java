/*
 * A bottom-sheet dialog that lists share actions horizontally and reports the tapped one to a
 * listener. The item list is built in the constructor from ShareConfig, or from four defaults when
 * the config is empty. The setXVisible methods can then drop entries. onCreate, which runs on the
 * first show, copies the list into the adapter, so changes made after that point do not reach the
 * screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {

    private RecyclerView recyclerView;
    private View cancelButton;
    private TextView cancelTextButton;

    private ShareItemAdapter adapter;
    /**
     * Holds the action names in display order; only setXVisible changes it after construction, and
     * those changes count only before the first show.
     */
    private List<String> shareItems;
    /**
     * Cleared by dismiss, so a listener serves a single showing and has to be set again before the
     * dialog is reopened.
     */
    private ShareItemListener listener;

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
        loadShareItems();
    }

    public static ShareDialog create(Context context) {
        return new ShareDialog(context);
    }

    private void loadShareItems() {
        // Copying into a new ArrayList keeps the clear and remove calls below from altering the
        // list owned by ShareConfig.
        shareItems = new ArrayList<>(ShareConfig.getInstance().getShareItems());
        if (shareItems.isEmpty()) {
            // The defaults are used as they are and are not passed through filterValidItems.
            shareItems = defaultShareItems();
        } else {
            // 数据校验
            filterValidItems(shareItems);
        }
    }

    /**
     * Keeps the first occurrence of each item that ShareItemFilter accepts, in original order; for
     * example [a, bad, a, b] becomes [a, b]. A list with no valid items stays empty, because the
     * defaults apply only when the config list itself is empty.
     */
    private void filterValidItems(@NonNull List<String> items) {
        List<String> temp = new ArrayList<>(items);
        items.clear();
        for (int i = 0; i < temp.size(); i++) {
            String shareItem = temp.get(i);
            if (ShareItemFilter.isValid(shareItem) && !items.contains(shareItem)) {
                items.add(shareItem);
            }
        }
    }

    /**
     * Default order: report, copy link, dislike, privacy setting.
     */
    private List<String> defaultShareItems() {
        List<String> result = new ArrayList<>();
        result.add("report");
        result.add("copy_link");
        result.add("dislike");
        result.add("privacy_setting");
        return result;
    }

    private void initViews() {
        cancelButton = findViewById(R.id.ttdp_share_layout_cancel1);
        cancelTextButton = findViewById(R.id.ttdp_share_layout_cancel2);
        // Both cancel views share one listener that only dismisses the dialog.
        cancelButton.setOnClickListener(cancelClickListener);
        cancelTextButton.setOnClickListener(cancelClickListener);

        recyclerView = findViewById(R.id.ttdp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShareItemAdapter(getContext(), new ShareItemAdapter.ItemListener() {
            @Override
            public void onItemClick(String shareItem) {
                if (listener != null) {
                    listener.onShareItemClick(shareItem);
                }
                dismiss();
            }
        });
        // The adapter takes a List<Object>, so the names go into a new list; later edits to
        // shareItems do not affect the adapter.
        List<Object> items = new ArrayList<>();
        items.addAll(shareItems);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    public void setShareListener(ShareItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.listener = null;
    }

    /**
     * Passing true does nothing: a removed item cannot be restored, and a call made after the
     * first show does not change the displayed list.
     */
    public void setCopyLinkVisible(boolean visible) {
        if (!visible && shareItems != null) {
            shareItems.remove("copy_link");
        }
    }

    public void setReportVisible(boolean visible) {
        if (!visible && shareItems != null) {
            shareItems.remove("report");
        }
    }

    public void setDislikeVisible(boolean visible) {
        if (!visible && shareItems != null) {
            shareItems.remove("dislike");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_draw_share_layout);
        if (getWindow() != null) {
            try {
                // Failure to set the animation is ignored so the dialog still opens without it.
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable ignored) {
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    @Override
    public void show() {
        // Runs after super.show() on every showing, pinning the window to the bottom at full width
        // with content height and no decor padding; errors are swallowed and leave the default
        // layout.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(layoutParams);
            } catch (Throwable ignored) {
            }
        }
    }

    public interface ShareItemListener {
        void onShareItemClick(String item);
    }

}
