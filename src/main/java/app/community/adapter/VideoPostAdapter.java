/*
 * Binds video posts into DetailVideoView pages: cover, player URL, poster avatar and name,
 * relative time with browse count, like and comment counts, follow button, like and collect state,
 * and a collapsible description. Taps on eleven child views, plus player detector events, go to
 * the base adapter's itemChildClickListener with the holder, position and item; taps are
 * throttled. After an action the host calls increaseCommentCount, onFollowSuccess or
 * updateLikeStatus, which change both the item model and the visible views without rebinding.
 * Binding resets the follow button's animation state, because recycled views may still carry it.
 */
package app.community.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renraria.base_component.mvp.community.bean.IBaseVideoDetailVO;
import com.renraria.community.R;
import com.renraria.community.widgets.videoplayer.DetailVideoView;

import app.session.UserSession;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.image.ImageLoader3;
import app.util.DateFormatter;
import app.util.FormatUtils;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoPostAdapter extends BaseRecyclerAdapter<IBaseVideoDetailVO> {
    public VideoPostAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Appends to the inherited items and ignores null; no notification is sent, so the caller must
     * notify.
     */
    public void addVideos(List<? extends IBaseVideoDetailVO> videos) {
        if (videos != null) {
            items.addAll(videos);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_post_video;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(BaseViewHolder holder, final int position, final IBaseVideoDetailVO item) {
        DetailVideoView detailVideoView = holder.findView(R.id.videoView);

        ImageLoader3.getInstance().showImage(activity, item.getCoverImgUrl(), detailVideoView.getThumbImageView());

        // Hands the video URL to the player view.
        detailVideoView.setUp(item.getVideoUrl());

        ImageLoader3.getInstance().showImageOnly(activity, item.getPostUserImageUrl(), detailVideoView.getIvUserAvatar());
        detailVideoView.getTvUserName().setText(item.getUserName());
        int browseCount = item.getBrowseCount();
        // A browse count of 0 adds nothing; 120 turns the time text into the relative time
        // followed by " · 120浏览".
        String browseCountText = browseCount == 0 ? "" : " · " + browseCount + "浏览";
        String publishTime = DateFormatter.formatRelativeDefault(item.getPublishTime()) + browseCountText;
        detailVideoView.getTvTime().setText(publishTime);
        detailVideoView.getTvLikeCount().setText(FormatUtils.formatCount999(item.getLikeCount()));
        detailVideoView.getTvCommentCount().setText(FormatUtils.formatCount999(item.getCommentCount()));

        // 关注按钮
        boolean isSelf = TextUtils.equals(UserSession.getCurrentUid(), item.getPostUserId());
        // Cancels any hide animation from onFollowSuccess and restores scale and alpha, since a
        // recycled button may be mid-animation or shrunk to 0.
        detailVideoView.getBtFollow().animate().cancel();
        detailVideoView.getBtFollow().setScaleX(1f);
        detailVideoView.getBtFollow().setScaleY(1f);
        detailVideoView.getBtFollow().setAlpha(1f);
        // Hidden when the user already follows the poster or the post is their own.
        detailVideoView.getBtFollow().setVisibility(item.isFollow() || isSelf ? View.GONE : View.VISIBLE);

        detailVideoView.getIvLike().setSelected(item.isLikeVideo());
        detailVideoView.getTvLikeCount().setSelected(item.isLikeVideo());
        detailVideoView.getIvCollect().setSelected(item.isCollected());
        bindChildClicks(detailVideoView, holder, position, item);

        // 简介伸缩
        bindExpandableContent(detailVideoView, item);
    }

    // 评论量+1
    public void increaseCommentCount(BaseViewHolder holder, int position) {
        // Missing items are skipped; the new count is stored on the item, so a later rebind shows
        // it as well.
        IBaseVideoDetailVO item = getItem(position);
        if (item != null) {
            TextView textView = holder.findView(R.id.tv_commentCount);
            int count = item.getCommentCount() + 1;
            item.setCommentCount(count);
            // Uses formatBadgeCount here, while bindItem formats the comment count with
            // formatCount999.
            textView.setText(FormatUtils.formatBadgeCount(count));
        }
    }

    /**
     * Every listed child forwards its taps with this bind's holder, position and item.
     */
    public final void bindChildClicks(final DetailVideoView detailVideoView, final BaseViewHolder holder, final int position, final IBaseVideoDetailVO item) {
        bindItemClick(detailVideoView.getIvUserAvatar(), holder, position, item);
        bindItemClick(detailVideoView.getTvUserName(), holder, position, item);
        bindItemClick(detailVideoView.getTvTime(), holder, position, item);
        bindItemClick(detailVideoView.getBtFollow(), holder, position, item);
        bindItemClick(detailVideoView.getTvExpand(), holder, position, item);
        bindItemClick(detailVideoView.getTvCommentHint(), holder, position, item);
        bindItemClick(detailVideoView.getIvLike(), holder, position, item);
        bindItemClick(detailVideoView.getTvLikeCount(), holder, position, item);
        bindItemClick(detailVideoView.getIvCollect(), holder, position, item);
        bindItemClick(detailVideoView.getIvComment(), holder, position, item);
        bindItemClick(detailVideoView.getTvCommentCount(), holder, position, item);

        // Player detector events are reported with the texture container as the view, which lets
        // the listener tell them apart from taps.
        detailVideoView.setPlayerDetectorListener(event -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildCLick(detailVideoView.getTextureViewContainer(), holder, position, item);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void bindItemClick(View view, final BaseViewHolder holder, final int position, final IBaseVideoDetailVO item) {
        // throttleFirst passes the first tap and drops the rest for 300 ms: taps at 0 ms and 150
        // ms fire once, a third at 350 ms fires again. The listener is read at tap time.
        com.jakewharton.rxbinding3.view.RxView.clicks(view).throttleFirst(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<kotlin.Unit>) unit -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildCLick(view, holder, position, item);
            }
        });
    }

    /**
     * Shows the description collapsed to 3 lines, with an expand label only when text is cut off;
     * the expanded state is kept as false in R.id.expand tags on the scroll view and the label.
     */
    public final void bindExpandableContent(DetailVideoView detailVideoView, IBaseVideoDetailVO item) {
        final ScrollView scrollView = detailVideoView.getScrollView();
        if (!TextUtils.isEmpty(item.getVideoContent())) {
            final TextView tvTitle = detailVideoView.getTvTitle();
            final TextView tvExpand = detailVideoView.getTvExpand();
            // 默认折叠
            scrollView.setVisibility(View.VISIBLE);
            // The description area wraps its content with a 25 dp bottom margin while collapsed.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.bottomMargin = ScreenUtils.dpToPxInt(25f);
            scrollView.setTag(R.id.expand, false);
            tvTitle.setMaxLines(3);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setText(item.getVideoContent());

            // Line and ellipsis data exist only after layout, so the check is posted; if there is
            // still no layout, the expand label keeps its previous visibility.
            tvTitle.post(() -> {
                if (null == tvTitle.getLayout()) {
                    return;
                }

                // Reads the last displayed line, at most the third: a 5-line text ends with an
                // ellipsis there, so the count is > 0 and the expand label shows.
                int ellipsisCount = tvTitle.getLayout().getEllipsisCount(tvTitle.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    tvExpand.setTag(R.id.expand, false);
                    tvExpand.setText(R.string.expand);
                    tvExpand.setVisibility(View.VISIBLE);
                } else {
                    tvExpand.setVisibility(View.GONE);
                }
            });
        } else {
            // Without content the whole description area is hidden.
            scrollView.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing happens on failure. On success the item is marked followed, so a rebind keeps the
     * button hidden; the button shrinks to 0 and fades with an overshoot, then becomes GONE when
     * the animation ends.
     */
    public void onFollowSuccess(BaseViewHolder viewHolder, int position, boolean isSuccess) {
        if (isSuccess) {
            final Button followButton = viewHolder.findView(R.id.bt_follow);
            IBaseVideoDetailVO item = getItem(position);
            if (item != null) {
                item.setFollowStatus(true);
            }
            ToastUtils.show("关注成功");
            followButton.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .alpha(0)
                    .setInterpolator(new OvershootInterpolator())
                    .setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    followButton.setVisibility(View.GONE);
                                }
                            }
                    );
        }
    }

    // 点赞
    public void updateLikeStatus(BaseViewHolder viewHolder, int position, int likestatus) {
        // Only status 3 counts as liked; any other value counts as unliked and lowers the count,
        // so 10 becomes 11 on a like and 9 otherwise.
        boolean like = likestatus == 3;
        IBaseVideoDetailVO item = getItem(position);
        if (item != null) {
            TextView textView = viewHolder.findView(R.id.tv_likeCount);
            int count = item.getLikeCount() + (like ? 1 : -1);
            item.setLikeCount(count);
            textView.setText(FormatUtils.formatBadgeCount(count));
            textView.setSelected(like);
            item.setLikeStatus(likestatus);
            final ImageView likeIcon = viewHolder.findView(R.id.iv_like);
            likeIcon.setSelected(like);
            // The icon pops to 1.2x, then snaps back to 1x when the animation ends.
            likeIcon.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setInterpolator(new OvershootInterpolator())
                    .setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    likeIcon.setScaleX(1);
                                    likeIcon.setScaleY(1);
                                }
                            }
                    );
        }
    }
}
