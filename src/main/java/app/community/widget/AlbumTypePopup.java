/*
 * Drop-down list for choosing an album. The constructor inflates the layout, fills a
 * PcAlbumAdapter with the given albums and wires up item clicks, and show() anchors the popup
 * below a view. A click forwards to the listener passed to show() and then always dismisses the
 * popup.
 */
package app.community.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.AlbumInfoVO;

import app.community.adapter.PcAlbumAdapter;
import app.popup.PopupUtils;
import app.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 选择栏目的pop
 */
public class AlbumTypePopup {
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter.OnItemClickListener<AlbumInfoVO> listener;
    public View contentView;
    public Context context;
    public List<AlbumInfoVO> albums;
    public PcAlbumAdapter adapter;
    public Activity activity;

    public AlbumTypePopup(Activity activity, List<AlbumInfoVO> albums) {
        // The application context is used for inflating and for the layout manager, while the
        // activity itself goes to the adapter and to PopupUtils.
        context = activity.getApplicationContext();
        this.activity = activity;
        this.albums = albums;
        initView();
    }

    public final void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_community_albumtype, null, false);
        // Starts full width with wrapped height; show() adjusts the height before display.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView = contentView.findViewById(R.id.rv_CAlbumType);
        adapter = new PcAlbumAdapter(activity);
        adapter.addItems(albums);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        //设置item点击事件
        adapter.setOnItemClickListener2((holder, position, bean) -> {
            // The listener is set only in show(), so it is null until then.
            if (listener != null)
                listener.onItemCLick(holder, position, bean);
            dismiss();
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        // Null is ignored, so an earlier dismiss listener cannot be cleared this way.
        if (dismissListener != null)
            popupWindow.setOnDismissListener(dismissListener);
    }

    public void show(View anchor, BaseRecyclerAdapter.OnItemClickListener<AlbumInfoVO> listener) {
        // The height is adjusted before showAsDropDown places the popup below the anchor.
        PopupUtils.adjustHeight(activity, popupWindow, anchor);
        popupWindow.showAsDropDown(anchor);
        this.listener = listener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
