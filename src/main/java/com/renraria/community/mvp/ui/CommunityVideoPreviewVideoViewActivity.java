/*
 * Plays one local or remote video in a full-screen preview with a play/pause button, a draggable
 * time bar, elapsed and total time labels and a buffering spinner. initView picks the source,
 * which is either a PhotoInfoVO passed by a launcher or a plain "url" extra. Only the PhotoInfoVO
 * case keeps the confirm button, which hands that object back as the activity result. A
 * main-looper Handler drives a progress loop that calls setProgress every 500 ms. Play, pause,
 * completion, lifecycle callbacks and seek-bar touches start or stop that loop, and mDragging
 * holds it while the user is touching the bar.
 */
package com.renraria.community.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PhotoInfoVO;

import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.util.TimeUtils;
import app.core.base.util.toast.ToastUtils;

public class CommunityVideoPreviewVideoViewActivity extends BaseActivity {

    /**
     * The message id of the progress loop; the handler drops pending copies before each tick, so
     * only one loop runs at a time.
     */
    public static final int SHOW_PROGRESS = 2;

    public RelativeLayout mRlTopBar;
    public VideoView videoPlayer;
    public AppCompatSeekBar mSbTime;
    public ImageView mIvSwitch;
    public TextView mTvStartTime;
    public TextView mTvEndTime;
    public TextView mTvConfirm;
    public ProgressBar mPbLoading;

    /**
     * Duration in milliseconds, read on the last progress tick; the seek bar turns its progress
     * back into a position with it, so a drag before the first tick yields position 0.
     */
    public long mDuration;
    /**
     * True between touch start and touch end on the bar; while it is set, setProgress skips its
     * update so the thumb is not pulled away from the finger.
     */
    public boolean mDragging;
    public int mRequestCode;
    public PhotoInfoVO mPhotoInfoVO;

    /**
     * Maps the playback position onto the bar in thousandths of the duration, so 15000 ms of 60000
     * ms gives 250. The buffer percentage times ten goes on the secondary progress, so 40 % shows
     * as 400. A duration of 0 or less leaves the primary progress unchanged, which avoids dividing
     * by zero.
     */
    private void setProgress() {
        if (videoPlayer == null || mDragging) {
            return;
        }
        long duration = videoPlayer.getDuration();
        long currentPosition = videoPlayer.getCurrentPosition();
        mDuration = duration;
        if (duration > 0) {
            long pos = 1000L * currentPosition / duration;
            mSbTime.setProgress((int) pos);
        }
        int percent = videoPlayer.getBufferPercentage();
        mSbTime.setSecondaryProgress(percent * 10);
        mTvStartTime.setText(TimeUtils.formatTime(currentPosition));
        mTvEndTime.setText(TimeUtils.formatTime(duration));
    }

    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // Dropping queued ticks first keeps a second sendEmptyMessage from starting a
                    // parallel loop.
                    mHandler.removeMessages(SHOW_PROGRESS);
                    setProgress();
                    // The loop stops itself while dragging, and onStopTrackingTouch restarts it.
                    if (!mDragging) {
                        sendMessageDelayed(obtainMessage(SHOW_PROGRESS), 500);
                    }
                    break;
            }
        }
    };

    public Runnable mLastSeekBarRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_video_view_preview;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAction() {
        mSbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Reverses the scale of setProgress in long arithmetic, so progress 250 of a 60000
                // ms video gives 15000 ms.
                final int currentPosition = (int) (mDuration * progress / 1000);
                // Dragging also resumes a paused video, and the delayed seek then marks the button
                // as playing.
                if (!videoPlayer.isPlaying()) {
                    videoPlayer.start();
                }
                // Only the last seek within 200 ms is applied while dragging
                mHandler.removeCallbacks(mLastSeekBarRunnable);
                mLastSeekBarRunnable = () -> {
                    videoPlayer.seekTo(currentPosition);
                    mIvSwitch.setSelected(true);
                };
                mHandler.postDelayed(mLastSeekBarRunnable, 200);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // Stops the loop so that ticks cannot move the thumb in the middle of a drag.
                mHandler.removeMessages(SHOW_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.removeMessages(SHOW_PROGRESS);
                mDragging = false;
                // Waiting 1 s before the next tick gives the debounced seek time to land, so the
                // bar does not jump back to the old position.
                mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
            }
        });
        // Mirrors onPause/onResume so the button state and the progress loop follow playback.
        mIvSwitch.setOnClickListener(view -> {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
                mIvSwitch.setSelected(false);
                mHandler.removeMessages(SHOW_PROGRESS);
            } else {
                videoPlayer.start();
                mIvSwitch.setSelected(true);
                mHandler.sendEmptyMessage(SHOW_PROGRESS);
            }
        });
        videoPlayer.setOnCompletionListener(mp -> {
            // Pins the bar and the elapsed label at the end, since the last tick may have run
            // before playback finished, and then stops the loop.
            mSbTime.setProgress(1000);
            mIvSwitch.setSelected(false);
            mTvStartTime.setText(TimeUtils.formatTime(videoPlayer.getDuration()));
            mHandler.removeMessages(SHOW_PROGRESS);
        });
        videoPlayer.setOnErrorListener((mp, what, extra) -> {
            // Shows the toast and closes after 1 s. Returning true keeps VideoView's own error
            // handling from also running.
            mHandler.postDelayed(() -> {
                ToastUtils.showToast(getResources().getString(R.string.community_notSupportUploadVideo));
                finish();
            }, 1000);
            return true;
        });
        videoPlayer.setOnInfoListener((mp, what, extra) -> {
            // Any info other than buffering start, such as buffering end, hides the spinner.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mPbLoading.setVisibility(View.VISIBLE);
            } else {
                mPbLoading.setVisibility(View.GONE);
            }
            return true;
        });
        // The spinner stays visible until the player is prepared.
        videoPlayer.setOnPreparedListener(mp -> mPbLoading.setVisibility(View.GONE));
        mTvConfirm.setOnClickListener(view -> {
            // The object goes back under the same key the launchers use; without one the result is
            // still OK but carries no extra.
            Intent intent = new Intent();
            if (mPhotoInfoVO != null) {
                intent.putExtra(PhotoInfoVO.class.getSimpleName(), mPhotoInfoVO);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initView() {
        // Lets the layout draw under the status bar; adaptNotchScreen then makes the top bar tall
        // enough to clear it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        videoPlayer = findViewById(R.id.video_player);
        mRlTopBar = findViewById(R.id.rl_topBar);
        mSbTime = findViewById(R.id.sb_time);
        mIvSwitch = findViewById(R.id.iv_switch);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mPbLoading = findViewById(R.id.pb_loading);
        mPhotoInfoVO = getIntent().getParcelableExtra(PhotoInfoVO.class.getSimpleName());
        String url = getIntent().getStringExtra("url");
        // Needs mRlTopBar, so it must run after the findViewById calls above.
        adaptNotchScreen();
        if (mPhotoInfoVO != null) {
            videoPlayer.setVideoPath(mPhotoInfoVO.getVideoUri());
        } else {
            if (!TextUtils.isEmpty(url)) {
                videoPlayer.setVideoPath(url);
            }
            mTvConfirm.setVisibility(View.GONE);
            findViewById(R.id.tv_cmPhotoChoiceTitle).setVisibility(View.GONE);
        }
    }

    /**
     * Gives the top bar full width and a height of the status bar height plus 34 dp, replacing the
     * layout params set by the layout file.
     */
    public void adaptNotchScreen() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        int barHeightPx = ScreenUtils.dpToPxInt(34);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight + barHeightPx);
        mRlTopBar.setLayoutParams(layoutParams);
    }

    /**
     * Shows the confirm button but passes no request code, so the caller gets no result.
     */
    public static void startTarget(Activity activity, PhotoInfoVO photoInfo) {
        Intent intent = new Intent(activity, CommunityVideoPreviewVideoViewActivity.class);
        intent.putExtra(PhotoInfoVO.class.getSimpleName(), photoInfo);
        activity.startActivity(intent);
    }

    /**
     * When the user confirms, the caller receives RESULT_OK with the PhotoInfoVO in
     * onActivityResult.
     */
    public static void startTargetForResult(Activity activity, PhotoInfoVO photoInfo, int requestCode) {
        Intent intent = new Intent(activity, CommunityVideoPreviewVideoViewActivity.class);
        intent.putExtra(PhotoInfoVO.class.getSimpleName(), photoInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a view-only preview of a video path or URL, with the confirm button hidden.
     */
    public static void startTarget(Activity activity, String url) {
        Intent intent = new Intent(activity, CommunityVideoPreviewVideoViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed(View backView) {
        super.onBackPressed(backView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and ends the progress loop.
        videoPlayer.stopPlayback();
        mIvSwitch.setSelected(false);
        mHandler.removeMessages(SHOW_PROGRESS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and starting again in onResume keeps the button state and the progress loop
        // in step with the visible screen.
        videoPlayer.pause();
        mIvSwitch.setSelected(false);
        mHandler.removeMessages(SHOW_PROGRESS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first display, so playback starts on its own once the activity is
        // resumed.
        if (!videoPlayer.isPlaying()) {
            videoPlayer.start();
            mIvSwitch.setSelected(true);
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }

}
