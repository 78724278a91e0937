/*
 * Extends JzvdStd so that touches can be routed through an optional GestureDetector and so that
 * state changes are reported outward. When init finds isGestureEnabled() true, it builds a
 * detector whose callbacks pass presses, confirmed single taps and double-tap events to the
 * parent's onTouch, while a recognized double tap goes to playerDetectorListener instead. Each
 * onState* override, and changeUrl, calls notifyPlayerState. notifyPlayerState posts to the UI
 * thread an update of PlayerStateHelper, saying whether the state is STATE_PLAYING, and then hands
 * the raw state to the ValueListener. Many of the remaining overrides only call super.
 */
package com.renraria.community.widgets.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.renraria.community.R;

import app.callback.PlayerStateHelper;
import app.widget.touch.TouchEventListener;
import app.widget.touch.ValueListener;

public class BaseJzvdStd extends JzvdStd {

    /**
     * The view from the latest onTouch call while a detector exists; detector callbacks receive
     * only the MotionEvent, so they read this field to pass a view to the parent's onTouch.
     */
    public View touchView;

    /**
     * Receives the raw state int from notifyPlayerState; when null, only PlayerStateHelper is
     * updated.
     */
    public ValueListener listener;

    /**
     * Null until initGestureDetector runs; onTouch uses its presence to choose between the
     * detector and the parent's direct handling.
     */
    public GestureDetector gestureDetector;

    /**
     * Gets the event of a recognized double tap; checked for null before each call.
     */
    public TouchEventListener playerDetectorListener;

    public boolean gestureEnabled;

    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Without this call gestureDetector stays null and onTouch passes every event straight to
        // the parent.
        if (isGestureEnabled()) {
            initGestureDetector();
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();

    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();

    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    public void updateStartImage() {
        // Visibility depends only on state. Values other than 4, 7 and 6 hide replayTextView and
        // leave startButton as it was.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            // On error the start button keeps its place in the layout but is not drawn (INVISIBLE
            // rather than GONE).
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);

        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            replayTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier detector. The anonymous listener keeps doubleTapped between callbacks:
     * onDoubleTap sets it, and onDoubleTapEvent clears it when the matching ACTION_UP arrives, so
     * that release never reaches the parent.
     */
    public final void initGestureDetector() {

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            public boolean doubleTapped;

            @Override
            public boolean onDown(MotionEvent e) {
                // For ACTION_DOWN, GestureDetector.onTouchEvent returns what onDown returns, so
                // the parent's answer here decides whether the view keeps receiving the rest of
                // the gesture.
                return BaseJzvdStd.super.onTouch(touchView, e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returns true without forwarding; the tap reaches the parent only once
                // onSingleTapConfirmed has ruled out a double tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Hand the confirmed single tap to the player as a finished touch
                e.setAction(MotionEvent.ACTION_UP);
                return BaseJzvdStd.super.onTouch(touchView, e);
            }


            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Swallow the ACTION_UP that ends a double tap
                if (doubleTapped && e.getAction() == MotionEvent.ACTION_UP) {
                    doubleTapped = false;
                    return true;
                }
                return BaseJzvdStd.super.onTouch(touchView, e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Tells onDoubleTapEvent to swallow the next ACTION_UP.
                doubleTapped = true;

                if (playerDetectorListener != null) {
                    playerDetectorListener.onTouch(e);
                }
                return true;
            }

        });

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    public ViewGroup getTextureViewContainer() {
        return textureViewContainer;
    }


    /**
     * Posting puts both calls on the view's UI-thread queue, so they run after the current
     * callback returns, even when called from another thread. PlayerStateHelper gets the hosting
     * Activity, or null when the context is not an Activity.
     */
    public final void notifyPlayerState(int state) {
        this.post(() -> {
            PlayerStateHelper.updatePlayingState(getContext() instanceof Activity ? (Activity) getContext() : null, state == STATE_PLAYING);
            if (listener != null)
                listener.onValueChanged(state);
        });
    }

    @Override
    public void reset() {
        super.reset();

    }

    @Override
    public void changeUrl(int urlMapIndex, long seekToInAdvance) {
        super.changeUrl(urlMapIndex, seekToInAdvance);
        // Reports the state field as it stands after super returns.
        notifyPlayerState(this.state);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }


    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a detector exists, every event goes to it and the parent sees events only through
        // the detector callbacks; touchView is stored first so those callbacks can pass it on.
        if (gestureDetector != null) {
            touchView = v;

            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouch(v, event);
    }


    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Returns gestureEnabled, which starts false; DetailVideoView overrides this to return true.
     */
    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public void setPlayerDetectorListener(TouchEventListener listener) {
        this.playerDetectorListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        // Each onState* override below lets the parent update state first and then reports the new
        // value.
        super.onStateAutoComplete();
        notifyPlayerState(state);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyPlayerState(state);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyPlayerState(state);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        notifyPlayerState(state);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        notifyPlayerState(state);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        notifyPlayerState(state);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }
}
