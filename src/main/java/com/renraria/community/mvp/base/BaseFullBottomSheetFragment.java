/*
 * Shows a bottom-sheet dialog fragment that opens fully expanded, with the sheet as tall as the
 * screen minus a configurable top offset. onCreateDialog builds a BottomSheetDialog with a
 * transparent style. onStart then hides the soft keyboard, finds the sheet container, sizes it
 * from getHeight and keeps its BottomSheetBehavior. setTopOffset must be called before onStart for
 * the offset to count, and behavior stays null until onStart has found the sheet.
 */
package com.renraria.community.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renraria.community.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {
    public BottomSheetBehavior<FrameLayout> behavior;
    public int topOffset = 0;

    /**
     * Returns the display height in pixels minus getTopOffset, so a 2340 px display with an offset
     * of 200 gives a 2140 px sheet; with no context or window manager it falls back to a fixed
     * 1920.
     */
    private int getHeight() {
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                return point.y - getTopOffset();
            }
        }
        return 1920;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public int getTopOffset() {
        return topOffset;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws if the dialog or its window is missing rather than failing later.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container that holds the fragment's view.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            // Forces the expanded state so the sheet opens at its full height instead of stopping
            // at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }
}
