/*
 * A generic RecyclerView adapter. Subclasses supply a row layout id and bindItem, while the
 * adapter keeps the items list, inflates rows and wires row clicks and long-clicks to optional
 * listeners. Row clicks are throttled through ClickThrottle and lastClickTime. Child views get
 * clicks through bindChildClick with an 800 ms RxView throttle. addItem, addItems, removeItem and
 * clearItems change the list without notifying, so callers must call a notify method afterwards;
 * setItem and clearAll notify on their own. Listener setters return this so calls can be chained.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.ClickThrottle;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
	/**
	 * 具体每一项的数据集合
	 */
	public List<T> items;

	/**
	 * Set to the application context by the Activity constructor. With the no-argument
	 * constructor, context, activity and fragment all stay null and are handed to each holder as
	 * they are.
	 */
	public Context context = null;
	public Activity activity = null;
	public Fragment fragment = null;


	/* 点击事件监听 */
	public OnItemClickListener itemClickListener = null;
	/* 长按事件监听 */
	public OnItemLongClickListener itemLongClickListener = null;
	/** 子项点击事件监听 */
	public OnItemChildClickListener itemChildClickListener = null;
	/**
	 * Holds the time of the last accepted row click. It is shared by all rows, so a quick click on
	 * a different row is throttled too.
	 */
	public long lastClickTime = 0;


	/**
	 * 获取item布局资源id
	 *
	 * @return item布局资源id
	 */
	public abstract int getItemLayoutId();

	/**
	 * 填充holder数据
	 *
	 * @param holder
	 * @param position
	 * @param item
	 */
	public abstract void bindItem(BaseViewHolder holder, int position, T item);

	/**
	 * 构造
	 */
	public BaseRecyclerAdapter() {
		items = new ArrayList<>();
	}

	/**
	 * 构造
	 *
	 * @param act
	 */
	public BaseRecyclerAdapter(Activity act) {
		this.context = act.getApplicationContext();
		this.activity = act;
		items = new ArrayList<>();
	}

	/**
	 * 构造
	 *
	 * @param fragment
	 */
	public BaseRecyclerAdapter(Fragment fragment) {
		// requireNonNull throws a NullPointerException if the fragment is not attached and
		// getActivity returns null.
		this(Objects.requireNonNull(fragment.getActivity()));
		this.fragment = fragment;
	}

	/**
	 * 添加单项数据
	 */
	public void addItem(T item) {
		if (item == null) {
			return;
		}
		this.items.add(item);
	}

	/**
	 * 插入单项数据
	 *
	 * @param item
	 */
	public void addItem(int position, T item) {
		// position equal to the size is allowed and appends at the end. For example, with 3 items,
		// positions 0 to 3 are accepted.
		if (position < 0 || position > getItemCount() || item == null) {
			return;
		}
		this.items.add(position, item);
	}

	/**
	 * 添加多项数据
	 */
	public void addItems(List<T> items) {
		if (items == null) {
			return;
		}
		this.items.addAll(items);
	}

	public void setItem(int position, T item) {
		// Only replaces an existing index, and notifies just that row.
		if (position < 0 || position >= getItemCount()) {
			return;
		}
		this.items.set(position, item);
		notifyItemChanged(position);
	}

	public T getItem(int position) {
		if (position < 0 || position >= getItemCount()) {
			return null;
		}
		return this.items.get(position);
	}


	public T removeItem(int pos) {
		if (pos < 0 || pos >= items.size()) {
			return null;
		}

		return this.items.remove(pos);
	}


	@Override
	public void onBindViewHolder(BaseViewHolder holder, final int position) {
		// A position past the end of the list passes a null item, so bindItem must accept null.
		bindItem(holder, position, position >= items.size() ? null : items.get(position));

		// The position is captured at bind time. The item is read again when the click happens.
		holder.itemView.setOnClickListener(v -> {
			// A click is dropped when throttle hands back the same value as lastClickTime.
			// Otherwise the new time is stored and the listener runs.
			long time = ClickThrottle.throttle(lastClickTime);
			if (lastClickTime == time) {
				return;
			}
			lastClickTime = time;
			if (itemClickListener != null) {
				itemClickListener.onItemCLick(holder, position, position >= items.size() ? null : items.get(position));
			}

		});

		holder.itemView.setOnLongClickListener(v -> {
			// Returning true consumes the long press. Without a listener it returns false, so the
			// view's default handling goes on.
			if (itemLongClickListener != null) {
				itemLongClickListener.onItemLongClick(holder, position, position >= items.size() ? null : items.get(position));
				return true;
			}
			return false;
		});
	}

	public List<T> getItems() {
		return this.items;
	}

	@SuppressLint("CheckResult")
	public void bindChildClick(final int viewId, final BaseViewHolder holder, final int position, final T item) {
		// The item and position are captured when this is called. throttleFirst keeps only the
		// first click in any 800 ms window.
		final View view = holder.findView(viewId);
		RxView.clicks(view)
				.throttleFirst(800, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Consumer<Unit>) result -> {
					if (itemChildClickListener != null) {
						itemChildClickListener.onItemChildCLick(view, holder, position, item);
					}
				});
	}

	public BaseRecyclerAdapter<T> setOnItemClickListener2(OnItemClickListener<T> itemClickListener) {
		return setOnItemClickListener3(true, itemClickListener);
	}

	public BaseRecyclerAdapter<T> setOnItemClickListener3(boolean enableItemClick, OnItemClickListener<T> itemClickListener) {
		this.itemClickListener = itemClickListener;
		return this;
	}

	public BaseRecyclerAdapter<T> setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
		return this;
	}

	public BaseRecyclerAdapter<T> setOnItemChildClickListener(OnItemChildClickListener<T> onItemChildClickListener) {
		this.itemChildClickListener = onItemChildClickListener;
		return this;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = inflateItemView(getItemLayoutId(), parent);
		// Passes the adapter's activity and fragment so the holder's image helpers have a host.
		return BaseViewHolder.newInstance(activity, fragment, rootView);
	}

	public void clearItems() {
		if (!items.isEmpty()) {
			items.clear();
		}
	}

	public void clearAll() {
		if (!items.isEmpty()) {
			items.clear();
		}
		// Always requests a full rebind, even when the list was already empty.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Guards against null because items is a public field that callers can reassign.
		return items == null ? 0 : items.size();
	}


	/**
	 * item布局文件加载为View
	 *
	 * @param layoutRes item布局id
	 * @param viewGroup 父布局
	 */
	public View inflateItemView(int layoutRes, ViewGroup viewGroup) {
		// The parent supplies layout params, but attachToRoot is false because RecyclerView
		// attaches the row itself.
		return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
	}

	/**
	 * 点击事件监听类接口
	 *
	 * @param <T>
	 */
	public interface OnItemClickListener<T> {
		public abstract void onItemCLick(BaseViewHolder viewHolder, int position, T t);
	}

	/**
	 * 长按事件监听类接口
	 *
	 * @param <T>
	 */
	public interface OnItemLongClickListener<T> {
		public abstract void onItemLongClick(BaseViewHolder viewHolder, int position, T t);
	}

	/** 子项点击事件监听 */
	public interface OnItemChildClickListener<T> {
		public abstract void onItemChildCLick(View view, BaseViewHolder viewHolder, int position, T t);
	}

	/**
	 * 适配器标记接口
	 *
	 * @param <T>
	 */
	public interface AdapterMarker<T> {
	}

	/**
	 * 设置适配器标记接口
	 *
	 * @param adapterMarker
	 */
	public BaseRecyclerAdapter<T> setAdapterMarker(AdapterMarker adapterMarker) {
		return this;
	}
}
