/*
 * Binds a two-type RecyclerView list: type 1 rows show a video with action buttons, a like button
 * and optional clickable label tags, and type 2 rows host an ad view. convert dispatches on the
 * view type, and bindVideo fills video rows with help from applyActionDrawable and, when
 * spanTitles is set, bindTitleWithTags. Binding a video row starts a preload task keyed by its
 * URL, and onViewDetachedFromWindow removes that task when the row leaves the screen. Like toggles
 * leave the adapter through listener, and label taps through openKeywordSearch.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.VideoMultiItem
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.jallenia.callshow.util.CommonUtil
import com.jallenia.callshow.util.cache.PreloadManager
import com.jallenia.callshow.view.video.TikTokView
import com.csxx.coolcallshow.R
import com.like.LikeButton
import com.like.OnLikeListener

/**
 * 视频列表适配器
 *
 * @param datas 列表数据
 * @param hideViewIds 需要隐藏的view id
 * @param spanTitles 标题后是否追加可点击的标签
 */
class VideoListAdapter
    (private val datas: List<VideoMultiItem>, private val hideViewIds: List<Int>, private val spanTitles: Boolean) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas as MutableList<VideoMultiItem>) {

    companion object

    // Receives like and unlike events from video rows; while null, those events are dropped.
    var listener: OnLikeChangeListener? = null

    // The type numbers registered here must match the ones convert switches on: 1 is the video
    // layout and 2 the ad layout. The child ids are the views whose clicks the base adapter
    // reports to its child click listener.
    init {
        addItemType(1, R.layout.video_item_tik_tok)
        addItemType(2, R.layout.video_item_ad)
        if (!TextUtils.isEmpty("")) {
            addChildClickViewIds(
                R.id.tv_share,
                R.id.tv_ringtone, R.id.tv_lockscreen, R.id.tv_color_ringtone, R.id.ll_Hottest, R.id.fl_callshow,
                R.id.fl_wallpaper, R.id.tv_similar_video
            )
        } else {
            addChildClickViewIds(
                R.id.tv_ringtone, R.id.tv_lockscreen, R.id.tv_color_ringtone,
                R.id.ll_Hottest, R.id.fl_callshow, R.id.fl_wallpaper, R.id.tv_similar_video
            )
        }
    }

    // Only the call show, wallpaper and ringtone views can get the reward icon, and only while ads
    // are shown and that view's ad-first flag is set. Any other id always gets normalIcon.
    private fun applyActionDrawable(view: TextView, normalIcon: Int, rewardIcon: Int) {
        val shouldUseRewardIcon = when (view.id) {
            R.id.tv_call_show -> AdManager.isShowAd() && AdUtil.callShowAdFirst
            R.id.tv_wallpaper -> AdManager.isShowAd() && AdUtil.wallpaperAdFirst
            R.id.tv_ringtone -> AdManager.isShowAd() && AdUtil.ringtoneAdFirst
            else -> false
        }
        val drawable = if (shouldUseRewardIcon) {
            ContextCompat.getDrawable(context, rewardIcon)
        } else {
            ContextCompat.getDrawable(context, normalIcon)
        }
        // setCompoundDrawables needs explicit bounds, so the icon is drawn at its minimum size. A
        // null drawable skips this step and clears that side.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The ringtone action puts its icon above the text; the other actions put it on the left.
        if (view.id == R.id.tv_ringtone) {
            view.setCompoundDrawables(null, drawable, null, null)
        } else {
            view.setCompoundDrawables(drawable, null, null, null)
        }
    }

    // Holders are recycled, so each bind sets view state both ways, hiding as well as showing,
    // rather than only touching what this bean needs.
    private fun bindVideo(
        holder: BaseViewHolder, bean: VideoBean
    ) {
        // The like listener and the preload task both use this captured position. If rows move
        // without a rebind, they keep reporting the old value.
        val position = holder.layoutPosition
        val ivThumbnail = holder.getView<TikTokView>(R.id.tiktok_View).findViewById<ImageView>(R.id.iv_thumbnail)
        val tvCallShow = holder.getView<TextView>(R.id.tv_call_show)
        val tvWallpaper = holder.getView<TextView>(R.id.tv_wallpaper)
        val tvRingtone = holder.getView<TextView>(R.id.tv_ringtone)
        holder.getView<View>(R.id.tv_share).visibility = if (TextUtils.isEmpty("")) {
            View.GONE
        } else {
            View.VISIBLE
        }

        applyActionDrawable(tvCallShow, R.drawable.icon_set_call_show, R.drawable.icon_reward_video)
        applyActionDrawable(tvWallpaper, R.drawable.icon_set_wallpaper, R.drawable.icon_reward_video)
        applyActionDrawable(tvRingtone, R.drawable.icon_video_ringtone, R.drawable.icon_ringtone_reward)

        //预加载启动
        PreloadManager.getInstance(context).addPreloadTask(bean.videoUrl, position)
        //标题、动态TAG
        if (spanTitles) {
            bindTitleWithTags(holder, bean)
        } else {
            holder.setText(com.jallenia.ad.R.id.tv_title, bean.title)
        }
        //封面
        Glide.with(context).load(bean.coverImgUrl).into(ivThumbnail)
        // 将holder设置为itemView的tag
        holder.itemView.tag = holder
        //相似视频按钮
        holder.setGone(R.id.tv_similar_video, bean.labels.isNullOrEmpty())
        //点赞
        val likeButton = holder.getView<LikeButton>(R.id.btn_like)
        likeButton.setLiked(bean.isLike)
        // The listener is replaced on every bind, so a recycled button reports its current row and
        // not a previous one.
        likeButton.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                listener?.onLikeChanged(true, position)
            }

            override fun unLiked(likeButton: LikeButton) {
                listener?.onLikeChanged(false, position)
            }
        })

        val tvLikeNum = holder.getView<TextView>(R.id.tv_like_num)
        tvLikeNum.text = CommonUtil.getUnitNum(bean.likeNum)

        val llHottest = holder.getView<LinearLayout>(R.id.ll_Hottest)
        // The bar is hidden first so a recycled row does not keep a previous item's bar. For
        // example, heatValue 0 leaves it gone, while 1200 shows it with the ranking and play
        // count.
        llHottest.visibility = View.GONE
        if (bean.heatValue > 0) {
            llHottest.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_today_ranking).text = "今日最热来电秀No." + bean.heatValueRanking
            holder.getView<TextView>(R.id.tv_play_count).text = "今日播放" + CommonUtil.getUnitNum(bean.heatValue)
        }

        // 隐藏不需要的view
        try {
            // This runs last so hideViewIds overrides any visibility set above. Any exception from
            // setGone, such as for an id the holder cannot find, is printed and binding still ends
            // normally.
            for (viewId in hideViewIds) {
                holder.setGone(viewId, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定标题，并在标题后追加最多两个可点击的标签
     * @param holder BaseViewHolder
     * @param bean VideoBean
     */
    private fun bindTitleWithTags(holder: BaseViewHolder, bean: VideoBean) {
        // For title "Hi" and labels [a, b], the text becomes "Hi#a #b ", with clickable bold spans
        // over 2..5 and 5..8. Labels after the second are ignored, and a null or empty list leaves
        // the plain title.
        val ssb = SpannableStringBuilder(bean.title)
        val labels = bean.labels
        if (!labels.isNullOrEmpty()) {
            val firstLabel = labels[0]
            val firstLabelStart = ssb.length
            ssb.append("#" + firstLabel + " ")
            val firstLabelEnd = ssb.length
            // With EXCLUSIVE_EXCLUSIVE, text appended after the span's end stays outside it, so
            // the second label gets its own click target.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openKeywordSearch(firstLabel)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(com.jallenia.ad.R.color.white)
                    ds.isUnderlineText = false
                }
            }, firstLabelStart, firstLabelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), firstLabelStart, firstLabelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (labels.size > 1) {
                val secondLabel = labels[1]
                val secondLabelStart = ssb.length
                ssb.append("#" + secondLabel + " ")
                val secondLabelEnd = ssb.length
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openKeywordSearch(secondLabel)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = context.resources.getColor(com.jallenia.ad.R.color.white)
                        ds.isUnderlineText = false
                    }
                }, secondLabelStart, secondLabelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(StyleSpan(Typeface.BOLD), secondLabelStart, secondLabelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val title = holder.getView<TextView>(com.jallenia.ad.R.id.tv_title)
        // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
        title.movementMethod = LinkMovementMethod.getInstance()
        title.text = ssb
    }

    // Type 1 asserts that the item has a videoBean and throws NullPointerException if it does not.
    // Type 2 binds only when an ad is present.
    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                bindVideo(holder, item.videoBean!!)
            }

            2 -> {
                holder.itemView.tag = holder

                item.ad?.let {
                    val flMain = holder.getView<FrameLayout>(R.id.fl_main)
                    val expressAdView = it.expressAdView
                    // The ad view is detached from any earlier parent, because adding a view that
                    // already has a parent throws IllegalStateException. removeAllViews then
                    // clears what the recycled frame held.
                    ViewUtil.removeFromParent(expressAdView)
                    flMain.removeAllViews()
                    flMain.addView(expressAdView)
                }
            }
        }
    }

    // Opens TikTokActivity with businessType 2 and the tapped label as keyword; label spans call
    // this method.
    fun openKeywordSearch(keyword: String) {
        val intent = Intent(context, TikTokActivity::class.java)
        intent.putExtra("businessType", 2)
        intent.putExtra("keyword", keyword)
        context.startActivity(intent)
    }

    // Removes the preload task added in bindVideo, and ad rows are skipped because their videoBean
    // is null. runCatching absorbs errors such as an out-of-range index, for example
    // layoutPosition -1 on a holder no longer laid out.
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        kotlin.runCatching {
            val videoBean = datas[holder.layoutPosition].videoBean
            //播放列表中的item滑出屏幕后，删除预加载任务
            if (null != videoBean) {
                PreloadManager.getInstance(context)
                    .removePreloadTask(videoBean.videoUrl)
            }
        }
    }


    // position is the layout position captured when the row was last bound.
    interface OnLikeChangeListener {
        fun onLikeChanged(isLiked: Boolean, position: Int)
    }

}
