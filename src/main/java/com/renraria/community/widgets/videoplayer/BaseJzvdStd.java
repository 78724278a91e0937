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

/**
 * Standard player that can route touches through a GestureDetector and reports state changes to an
 * optional listener after posting to the view.
 */
public class BaseJzvdStd extends JzvdStd {

    public View touchView;

    public ValueListener listener;

    public GestureDetector gestureDetector;

    public TouchEventListener playerDetectorListener;

    public boolean gestureEnabled;

    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The detector is built only after the parent setup, and only if isGestureEnabled() returns
     * true. The gestureEnabled field is never set in this class, so only an override that returns
     * true turns gestures on.
     */
    @Override
    public void a(Context context) {
        super.a(context);
        if (isGestureEnabled()) {
            initGestureDetector();
        }
    }

    @Override
    public void b(int width, int height) {
        super.b(width, height);
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void F() {
        super.F();
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    public void H() {
        super.H();
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void J() {
        super.J();

    }

    @Override
    public void K() {
        super.K();
    }

    @Override
    public void L() {
        super.L();

    }

    @Override
    public void P() {
        super.P();
    }

    @Override
    public void T() {
        // Visibility depends only on a. Values other than 4, 7 and 6 hide h0 and leave l as it
        // was.
        if (a == 4) {
            l.setVisibility(View.VISIBLE);
            h0.setVisibility(View.GONE);
        } else if (a == 7) {
            l.setVisibility(View.INVISIBLE);
            h0.setVisibility(View.GONE);

        } else if (a == 6) {
            l.setVisibility(View.VISIBLE);
            h0.setVisibility(View.VISIBLE);
        } else {
            h0.setVisibility(View.GONE);
        }
    }

    public final void initGestureDetector() {

        // Down, single-tap and double-tap-event touches go to the parent onTouch with touchView.
        // onTouch assigns touchView just before it feeds the detector.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // Set in onDoubleTap so that the ACTION_UP closing the double tap is consumed in
            // onDoubleTapEvent and is not forwarded as a tap.
            public boolean doubleTapped;

            @Override
            public boolean onDown(MotionEvent e) {
                return BaseJzvdStd.super.onTouch(touchView, e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Nothing is forwarded here. The tap reaches the player only in
                // onSingleTapConfirmed, once no second tap has followed.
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
                // A double tap goes only to playerDetectorListener and never to the parent
                // onTouch.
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
        return c0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    public ViewGroup getTextureViewContainer() {
        return q;
    }


    /**
     * Helper and listener run later, from the view's message queue. The flag passed to
     * PlayerStateHelper is true only for state 4. A context that is not an Activity is passed as
     * null.
     */
    public final void notifyPlayerState(int state) {
        this.post(() -> {
            PlayerStateHelper.updatePlayingState(getContext() instanceof Activity ? (Activity) getContext() : null, state == 4);
            if (listener != null)
                listener.onValueChanged(state);
        });
    }

    @Override
    public void g() {
        super.g();

    }

    @Override
    public void a(int state, long url) {
        super.a(state, url);
        // Reports the field a as it stands after super returns, not the state argument.
        notifyPlayerState(a);
    }

    @Override
    public void a(int widthRatio, int heightRatio) {
        super.a(widthRatio, heightRatio);
    }


    @Override
    public void h() {
        super.h();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With a detector, every event goes to it, and the parent onTouch sees only what the
        // gesture listener forwards.
        if (gestureDetector != null) {
            touchView = v;

            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouch(v, event);
    }


    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public void setPlayerDetectorListener(TouchEventListener listener) {
        this.playerDetectorListener = listener;
    }

    @Override
    public void l() {
        super.l();
        notifyPlayerState(a);
    }

    @Override
    public void m() {
        super.m();
        notifyPlayerState(a);
    }

    @Override
    public void n() {
        super.n();
        notifyPlayerState(a);
    }

    @Override
    public void o() {
        super.o();
        notifyPlayerState(a);
    }

    @Override
    public void p() {
        super.p();
        notifyPlayerState(a);
    }

    @Override
    public void q() {
        super.q();
        notifyPlayerState(a);
    }

    @Override
    public void y() {
        super.y();
    }
}
