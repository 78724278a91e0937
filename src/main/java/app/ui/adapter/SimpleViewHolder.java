/*
 * A RecyclerView holder inflated from a layout id through create, without attaching the row to the
 * parent. findView caches each looked-up child by id so later lookups skip findViewById.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单的通用Holder类
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

	public View rootView;
	public SparseArray<View> views;

	public SimpleViewHolder(View itemView) {
		super(itemView);
		this.rootView = itemView;
		this.views = new SparseArray<View>();
	}

	public static SimpleViewHolder create(ViewGroup parent, int layoutId) {
		View rootView = LayoutInflater
				.from(parent.getContext())
				.inflate(layoutId, parent, false);

		return new SimpleViewHolder(rootView);
	}

	public <T extends View> T findView(int viewId) {

		View view = views.get(viewId);

		// A null lookup result is also stored, but get returns null for it, so a missing id is
		// searched again on every call.
		if (view == null) {

			if(rootView != null) {
				view = rootView.findViewById(viewId);
				views.put(viewId, view);
			}
		}

		return (T) view;
	}
}
