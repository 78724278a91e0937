/*
 * Detail player that shows a set of user, title and operation views from jz_video_detail over the
 * video, with the gesture detector always on. init() looks these views up after parent setup, and
 * setViewClickListener attaches one click listener to most of them. While the user drags the seek
 * bar, the target time appears in a VideoTimeProgressMarkerView and the user and title views fade
 * out through setControlsEnabled. Releasing the bar clears the marker, calls Jzvd.goOnPlayOnResume
 * and fades those views back in. A UI toggle calls goOnPlayOnPause when playing and
 * goOnPlayOnResume when paused, and a video set up by URL loops.
 */
package com.renraria.community.widgets.videoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.Jzvd;

import com.renraria.community.R;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import app.util.Logger;

public class DetailVideoView extends BaseJzvdStd {

    /**
     * Views found by id in init(Context); each is null until then.
     */
    public ImageView avatarImageView;
    public TextView userNameTextView;

    public TextView timeTextView;
    public Button followButton;
    public TextView postTitleTextView;

    public TextView expandTextView;

    public ConstraintLayout operationLayout;
    public TextView commentHintTextView;
    public ImageView likeImageView;
    public TextView likeCountTextView;
    public ImageView collectImageView;

    public ImageView commentImageView;
    public TextView commentCountTextView;

    public LinearLayout attitudeLayout;
    public ImageView attitudeImageView;
    public TextView attitudeTextView;

    public ScrollView scrollView;

    /**
     * Shows the time the drag would seek to; blanked again by resetTimeMarker.
     */
    public VideoTimeProgressMarkerView progressMarkerView;

    /**
     * Last value applied by setControlsEnabled; it starts true, so a first call with true changes
     * nothing.
     */
    public boolean controlsVisible = true;

    public DetailVideoView(Context context) {
        super(context);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // Runs after the parent's onClickUiToggle(). It branches on state, then always clears the
        // time marker.
        if (state == STATE_PREPARING) {
            changeUiToPreparing();
            if (bottomContainer.getVisibility() != VISIBLE) setSystemTimeAndBattery();

        } else if (state == STATE_PLAYING) {
            // This runs after super.onClickUiToggle(), so pausing or resuming comes on top of
            // whatever control toggling the parent already did.
            Jzvd.goOnPlayOnPause();
        } else if (state == STATE_PAUSE) {
            Jzvd.goOnPlayOnResume();
        }
        resetTimeMarker();
    }

    /**
     * Blanks all three parts of the marker, so onDraw draws no text over its transparent
     * background.
     */
    public final void resetTimeMarker() {
        progressMarkerView.setTimes("", "", "");

    }


    @Override
    public void init(Context context) {
        // Set before super.init so that parent setup already sees VIDEO_IMAGE_DISPLAY_TYPE as 3.
        // onVideoSizeChanged() rescales only while VIDEO_IMAGE_DISPLAY_TYPE is 3.
        Jzvd.VIDEO_IMAGE_DISPLAY_TYPE = 3;
        super.init(context);

        // These ids are looked up only after super.init returns; getLayoutId() below names
        // jz_video_detail as this view's layout.
        avatarImageView = findViewById(R.id.iv_userAvatar);
        userNameTextView = findViewById(R.id.tv_userName);
        timeTextView = findViewById(R.id.tv_time);
        followButton = findViewById(R.id.bt_follow);
        postTitleTextView = findViewById(R.id.tv_title);
        scrollView = findViewById(R.id.scrollView);
        expandTextView = findViewById(R.id.tv_expand);
        operationLayout = findViewById(R.id.cl_operation);
        commentHintTextView = findViewById(R.id.tv_commentHint);
        likeImageView = findViewById(R.id.iv_like);
        likeCountTextView = findViewById(R.id.tv_likeCount);
        collectImageView = findViewById(R.id.iv_collect);
        commentImageView = findViewById(R.id.iv_comment);
        commentCountTextView = findViewById(R.id.tv_commentCount);
        attitudeLayout = findViewById(R.id.ll_attitude_layout);
        attitudeImageView = findViewById(R.id.iv_attitude);
        attitudeTextView = findViewById(R.id.tv_attitude);
        progressMarkerView = findViewById(R.id.timeProgress);
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 3) {
            Logger.i("111videoWidth===> " + videoWidth + " , videoHeight: " + videoHeight);
            // Fit the view width and keep the video's aspect ratio
            float ratio = (float) videoHeight / videoWidth;
            // Uses the laid-out width of the view; e.g. a 1920x1080 video in a 1080 px wide view
            // gives ratio 0.5625 and height 607 (607.5 truncated).
            videoWidth = getWidth();
            videoHeight = (int) (videoWidth * ratio);
            Logger.i("222videoWidth===> " + videoWidth + " , videoHeight: " + videoHeight);
        }
        // Any display type other than 3 passes the reported size through unchanged.
        super.onVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the marker, and super is not called, so the parent's own
        // progress-change handling does not run for this view.
        if (fromUser) {
            // Fades the user and title views out for the drag; repeated calls during one drag do
            // nothing, because setControlsEnabled compares with controlsVisible.
            setControlsEnabled(false);
            long totalDuration = getDuration();
            // Treats progress as a percentage, and the product is computed in long because
            // totalDuration is long; e.g. 30 on a 200000 ms video gives 60000 ms.
            long newPosition = (progress * totalDuration) / 100L;
            String currentTime = JZUtils.stringForTime(newPosition);
            String duration = JZUtils.stringForTime(totalDuration);
            progressMarkerView.setTimes(currentTime, "/", duration);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release the marker is cleared, Jzvd.goOnPlayOnResume() is called and the faded views
        // return.
        super.onStopTrackingTouch(seekBar);
        resetTimeMarker();
        Jzvd.goOnPlayOnResume();
        setControlsEnabled(true);
    }

    /**
     * Overridden empty so that the parent's setBatteryLevel() does nothing for this view.
     */
    @Override
    public void setBatteryLevel() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_video_detail;
    }

    /**
     * Each getter below returns a view found in init(Context), or null before init has run.
     */
    public ImageView getIvUserAvatar() {
        return avatarImageView;
    }

    public TextView getTvUserName() {
        return userNameTextView;
    }

    public TextView getTvTime() {
        return timeTextView;
    }

    public Button getBtFollow() {
        return followButton;
    }

    public TextView getTvTitle() {
        return postTitleTextView;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public TextView getTvExpand() {
        return expandTextView;
    }

    public TextView getTvCommentHint() {
        return commentHintTextView;
    }

    public ImageView getIvLike() {
        return likeImageView;
    }

    public TextView getTvLikeCount() {
        return likeCountTextView;
    }

    public ImageView getIvCollect() {
        return collectImageView;
    }

    public ImageView getIvComment() {
        return commentImageView;
    }

    public TextView getTvCommentCount() {
        return commentCountTextView;
    }

    public ImageView getIvAttitude() {
        return attitudeImageView;
    }

    public LinearLayout getLlAttitudeLayout() {
        return attitudeLayout;
    }

    public TextView getTvAttitude() {
        return attitudeTextView;
    }

    /**
     * Always true, so BaseJzvdStd.init(Context) always builds the gesture detector for this view.
     */
    @Override
    public boolean isGestureEnabled() {
        return true;
    }

    /**
     * Uses the fields looked up in init(Context). Before that they are null and this throws a
     * NullPointerException.
     */
    public void setViewClickListener(View.OnClickListener listener) {
        avatarImageView.setOnClickListener(listener);
        userNameTextView.setOnClickListener(listener);
        timeTextView.setOnClickListener(listener);
        followButton.setOnClickListener(listener);

        postTitleTextView.setOnClickListener(listener);
        expandTextView.setOnClickListener(listener);

        operationLayout.setOnClickListener(listener);
        commentHintTextView.setOnClickListener(listener);
        likeImageView.setOnClickListener(listener);
        likeCountTextView.setOnClickListener(listener);
        collectImageView.setOnClickListener(listener);

        commentImageView.setOnClickListener(listener);
        commentCountTextView.setOnClickListener(listener);


    }

    public void setUp(String url) {
        JZDataSource ds = new JZDataSource(url, "");
        // Sets looping on the data source before setUp(ds, 0). PureListVideoView.setUp leaves it
        // unset.
        ds.looping = true;
        setUp(ds, 0);
    }

    /**
     * Fades the avatar, name, time, follow, title and expand views, and leaves the operation bar
     * and comment views alone. Returns early when enabled already equals controlsVisible, so
     * running animations are not restarted.
     */
    public void setControlsEnabled(final boolean enabled) {
        if (controlsVisible != enabled) {
            controlsVisible = enabled;

            setViewEnabledAnimated(avatarImageView, enabled);
            setViewEnabledAnimated(userNameTextView, enabled);
            setViewEnabledAnimated(timeTextView, enabled);
            setViewEnabledAnimated(followButton, enabled);
            setViewEnabledAnimated(postTitleTextView, enabled);
            setViewEnabledAnimated(expandTextView, enabled);
        }
    }

    /**
     * Alpha animates at once, but enabled switches only in onAnimationEnd, so a view that is
     * fading out keeps taking clicks until the fade ends, and a view that is fading in ignores
     * clicks until it is fully shown.
     */
    public void setViewEnabledAnimated(final View view, final boolean enabled) {
        view.animate()
                .alpha(enabled ? 1.0f : 0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setEnabled(enabled);
                    }
                });
    }
}
