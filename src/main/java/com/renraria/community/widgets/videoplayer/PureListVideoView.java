/*
 * Small list player built directly on Jzvd rather than JzvdStd. It inflates pure_list_video, keeps
 * only a start view, a surface container, a thumbnail and a loading bar, returns false from
 * onTouch and does nothing in onClick. The single-letter overrides call super, set the three
 * views' visibilities through the helper methods, and report field a to playerStatusListener and
 * PlayerStateHelper on the UI thread. Each visibility helper acts only when field b is 0 or 1. The
 * video is sized to the screen width less 30 dp, and j() passes 0 to setVolume.
 */
package com.renraria.community.widgets.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.jzvd.Jzvd;
import cn.jzvd.R;

import e.a.t;

import app.util.ScreenUtils;
import app.callback.PlayerStateHelper;
import app.widget.touch.ValueListener;

public class PureListVideoView extends Jzvd {

    /**
     * Found by the app's R.id.thumb, while the start, surface and loading views use ids from the
     * imported cn.jzvd.R.
     */
    public ImageView thumbImageView;
    public ProgressBar loadingBar;

    public ValueListener playerStatusListener;

    public PureListVideoView(Context context) {
        super(context);
    }

    public PureListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same body as showStartButtonAndThumb and restoreStartButtonAndThumb: start view and
     * thumbnail shown, loading bar hidden, and then showStartButton, which here can only keep the
     * start view VISIBLE.
     */
    public void changeUiToComplete() {
        if (b == 0 ||
                b == 1) {
            setViewVisibilities(VISIBLE, INVISIBLE, VISIBLE);
            showStartButton();
        }
    }

    public void showStartButtonAndThumb() {
        if (b == 0 ||
                b == 1) {
            setViewVisibilities(VISIBLE, INVISIBLE, VISIBLE);
            showStartButton();
        }
    }

    public void restoreStartButtonAndThumb() {
        if (b == 0 ||
                b == 1) {
            setViewVisibilities(VISIBLE, INVISIBLE, VISIBLE);
            showStartButton();
        }
    }

    /**
     * Like the methods above, but the thumbnail is set INVISIBLE.
     */
    public void showStartButtonOnly() {
        if (b == 0 ||
                b == 1) {
            setViewVisibilities(VISIBLE, INVISIBLE, INVISIBLE);
            showStartButton();
        }
    }

    public void hideAllViews() {
        if (b == 0 ||
                b == 1) {
            setViewVisibilities(INVISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    public void showLoadingAndThumb() {
        if (b == 0 ||
                b == 1) {
            // The start view is set INVISIBLE first, then showStartButton makes it VISIBLE again
            // when a is 4, 7 or 6.
            setViewVisibilities(INVISIBLE, VISIBLE, VISIBLE);
            showStartButton();
        }
    }

    @Override
    public void a(Context context) {
        // Inflates the layout itself and does not call super.a(context), so only the fields set
        // here are filled; v_2 and w_2 get the display's pixel width and height.
        View.inflate(context, getLayoutId(), this);
        Jzvd.S = 2;
        l = findViewById(R.id.start);
        q = findViewById(R.id.surface_container);
        thumbImageView = findViewById(com.renraria.community.R.id.thumb);
        loadingBar = findViewById(R.id.loading);
        v_2 = getContext().getResources().getDisplayMetrics().widthPixels;
        w_2 = getContext().getResources().getDisplayMetrics().heightPixels;

        // Starting at -1, a matches none of the 4, 6 or 7 checks in showStartButton.
        a = -1;
    }

    @Override
    public void a(t dataSource, int screen, Class mediaInterface) {
        super.a(dataSource, screen, mediaInterface);
        setScreen(screen);
    }

    @Override
    public int getLayoutId() {
        return com.renraria.community.R.layout.pure_list_video;
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }


    @Override
    public void c(int videoWidth, int videoHeight) {
        // Screen width minus the list margins, height keeps the video's aspect ratio
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(30.0F);
        // E.g. on a 1080 px screen where dpToPxInt(30) returns 90, width is 990, and a 1280x720
        // video gives height 556 (556.875 truncated).
        float ratio = (float) videoHeight / videoWidth;
        videoHeight = (int) (width * ratio);
        super.c(width, videoHeight);
    }

    public final void notifyStatusListener(int state) {
        this.post(() -> {
            // Here the playing test is a literal state == 4, while BaseJzvdStd.notifyPlayerState
            // compares with STATE_PLAYING.
            PlayerStateHelper.updatePlayingState(getContext() instanceof Activity ? (Activity) getContext() : null, state == 4);
            if (playerStatusListener != null) {
                playerStatusListener.onValueChanged(state);
            }

        });
    }

    /**
     * Empty, so the parent's a(int, long, long) never runs for this view.
     */
    @Override
    public void a(int x, long w, long h) {

    }

    @Override
    public void a(int state, long url) {
        super.a(state, url);
        // Hides the start view after the parent's handling, then reports a.
        l.setVisibility(INVISIBLE);
        notifyStatusListener(a);
    }

    @Override
    public void j() {
        super.j();
        setVolume(0f);
        notifyStatusListener(a);
    }

    @Override
    public void l() {
        // Does not call super.l(); it sets a to 6 itself and calls b(), so changeUiToComplete's
        // showStartButton sees 6 and keeps the start view VISIBLE.
        a = 6;
        b();
        changeUiToComplete();

        notifyStatusListener(a);

    }

    @Override
    public void m() {
        super.m();
        showStartButtonAndThumb();
        notifyStatusListener(a);
    }

    @Override
    public void n() {
        super.n();
        restoreStartButtonAndThumb();
        notifyStatusListener(a);
    }

    @Override
    public void o() {
        super.o();
        showStartButtonOnly();
        notifyStatusListener(a);
    }

    @Override
    public void p() {
        super.p();
        hideAllViews();
        notifyStatusListener(a);
    }

    @Override
    public void q() {
        super.q();
        showLoadingAndThumb();
        notifyStatusListener(a);
    }

    @Override
    public void s() {

    }

    @Override
    public void setBufferProgress(int bufferProgress) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    @Override
    public void onClick(View v) {

    }


    public void setPlayerStatusChangeListener(ValueListener listener) {
        this.playerStatusListener = listener;
    }

    public void setUp(String url) {
        t ds = new t(url, "");
        a(ds, 0);

    }

    public void setVolume(float volume) {
        // Does nothing while g is null.
        if (g != null) {
            g.setVolume(volume, volume);
        }
    }

    /**
     * Only ever sets VISIBLE; for any other value of a, the start view keeps its current
     * visibility.
     */
    public void showStartButton() {
        if (a == 4) {
            l.setVisibility(View.VISIBLE);
        } else if (a == 7) {
            l.setVisibility(View.VISIBLE);
        } else if (a == 6) {
            l.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Argument order is start view, loading bar, thumbnail.
     */
    public void setViewVisibilities(int ivStartVisibility, int loadingVisibility, int thumbIVVisibility) {
        l.setVisibility(ivStartVisibility);
        loadingBar.setVisibility(loadingVisibility);
        thumbImageView.setVisibility(thumbIVVisibility);
    }
}
