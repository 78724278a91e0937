package app.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader3;

/**
 * Caches child views by id. Image loads use the fragment, else the activity; with neither set they
 * do nothing.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder  {
	public View rootView;
	public SparseArray<View> views;
	public  Activity activity = null;
	/**
	 * Both stay null when the single-argument constructor is used.
	 */
	public   Fragment fragment = null;

	/**
	 * 构造函数 holder，负责更新具体视图布局。
	 * @param itemView
	 */
	public BaseViewHolder(View itemView) {
		super(itemView);
		this.rootView = itemView;
		this.views = new SparseArray<>();
	}


	/**
	 * 构造
	 * @param act
	 * @param itemView
	 */
	public BaseViewHolder(Activity act,View itemView ) {
		this(itemView);
		this.activity = act;


	}


	/**
	 * 构造
	 * @param act
	 * @param itemView
	 */
	public BaseViewHolder(Activity act,Fragment fragment, View itemView ) {
		this(itemView);
		this.activity = act;
		this.fragment = fragment;

	}

	/**
	 * Leaves the fragment null, so image loads go through the activity.
	 */
	public static BaseViewHolder newInstance(Activity act, View itemView){
		return  new BaseViewHolder(act,itemView);
	}

	public static BaseViewHolder newInstance(Activity act,Fragment fragment, View itemView){
		return  new BaseViewHolder(act,fragment,itemView);
	}


	/**
	 * 获取holder的itemView
	 * @return itemView
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * 设置TextView显示数据
	 * @param viewId  TextView的Id
	 * @param text    显示内容
	 * @return  viewHolder对象
	 */
	public  BaseViewHolder setText(int viewId, String text) {
		// The cast throws ClassCastException if the id is not a TextView.
		TextView textView = findView(viewId);
		textView.setText(text);
		return this;
	}

	/**
	 * 设置ImageView显示数据
	 * @param viewId       ImageView的Id
	 * @param resourceId   资源文件的Id
	 * @return  viewHolder对象
	 */
	public  BaseViewHolder setImageResource(int viewId, int resourceId) {
		ImageView iv = findView(viewId);
		iv.setImageResource(resourceId);
		return this;
	}

	/**
	 * 设置ImageView显示数据
	 * @param viewId     ImageView的Id
	 * @param drawable   drawable对象
	 * @return  viewHolder对象
	 */
	public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
		ImageView iv = findView(viewId);
		iv.setImageDrawable(drawable);
		return this;
	}

	/*** 设置背景颜色* @param viewId   view的Id* @param color    颜色 */
	public BaseViewHolder setBackgroundColor(int viewId, int color) {
		View view = findView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	/*** 设置背景**/
	public BaseViewHolder setBackground(int viewId, Drawable drawable) {
		View view = findView(viewId);
		view.setBackground(drawable);
		return this;
	}

	/**
	 * 设置view的显示状态
	 * @param viewId     view的Id
	 * @param visibility view的显示状态
	 * @return  viewHolder对象
	 */
	public BaseViewHolder setVisibility(int viewId, int visibility) {
		View v = findView(viewId);
		v.setVisibility(visibility);
		return this;
	}

	/**
	 * 设置view的被选中状态
	 * @param viewId     view的Id
	 * @param selected   view的被选中状态
	 * @return  viewHolder对象
	 */
	public BaseViewHolder setSelected(int viewId, boolean selected) {
		View v = findView(viewId);
		v.setSelected(selected);
		return this;
	}

	/**
	 * 给view元素添加click监听
	 * @param viewId    view的Id
	 * @param listener
	 */
	public  BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		View v = findView(viewId);
		v.setOnClickListener(listener);
		return this;
	}

	/**
	 * 设置TextView样式，Bold、italic等
	 * @param viewId   view的Id
	 * @param typeface 字体样式
	 */
	public  BaseViewHolder setTypeface(int viewId, Typeface typeface) {
		// No cast is needed; findView takes its type from the assignment.
		TextView view = findView(viewId);
		view.setTypeface(typeface);
		return this;
	}

	/**
	 * 根据viewID查找获取view对象
	 * @param viewId view的Id
	 * @param <T>    view对象
	 */
	public <T extends View> T findView(int viewId) {
		// A failed lookup stores null, so a missing id is searched again on every call. Every
		// setter here dereferences the result, so an id absent from the layout throws
		// NullPointerException.
		View view = views.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		// Unchecked cast; a wrong type fails at the caller's assignment, not here.
		return (T) view;
	}



	/**
	 * 设置ImageView显示数据
	 * @param viewId   ImageView的Id
	 * @param url      图片的url
	 */
	public BaseViewHolder loadImage(int viewId, String url) {
		ImageView imageView = findView(viewId);
		// The fragment takes precedence when both are set.
		if(fragment != null) {
			ImageLoader3.getInstance().showImage(fragment, url, imageView);

		} else if(activity != null) {
			ImageLoader3.getInstance().showImage(activity, url, imageView);

		}
		return this;
	}

	/**
	 * 设置ImageView显示数据
	 * @param viewId     ImageView的Id
	 * @param url        图片的url
	 * @param radius     圆角半径(dp)
	 */
	public BaseViewHolder loadRoundImage(int viewId, String url, int radius) {
		ImageView imageView = findView(viewId);
		if(fragment != null) {
			ImageLoader3.getInstance().displayRoundedImage(activity, url, imageView, radius);

		} else if(activity != null) {
			ImageLoader3.getInstance().displayRoundedImage(activity, url, imageView, radius);

		}
		return this;
	}

	public BaseViewHolder setImageUrl(int viewId, String url) {
		return loadRoundImage(viewId, url, 4);
	}

	/**
	 * 设置ImageView显示数据
	 * @param viewId      ImageView的Id
	 * @param url         图片的url
	 * @param defaultImg  默认的图片资源id
	 */
	public BaseViewHolder loadImage(int viewId, Integer url, int defaultImg) {
		ImageView imageView = findView(viewId);

		if(fragment != null) {
			ImageLoader3.getInstance().showImageWithDefault(activity, url, imageView, defaultImg);

		} else if(activity != null) {
			ImageLoader3.getInstance().showImageWithDefault(activity, url, imageView, defaultImg);

		}
		return this;
	}

	/**
	 * 设置ImageView显示数据
	 * @param viewId      ImageView的Id
	 * @param url         图片的url
	 */
	public BaseViewHolder loadPlaceholderImage(int viewId, String url) {
		ImageView imageView = findView(viewId);

		if(fragment != null) {
			ImageLoader3.getInstance().displayImage(activity, url, imageView);

		} else if(activity != null) {
			ImageLoader3.getInstance().displayImage(activity, url, imageView);

		}

		return this;
	}

	/**
	 *  设置ImageView显示数据
	 * @param viewId ImageView的Id
	 * @param url    图片的url
	 */
	public BaseViewHolder loadResourceImage(int viewId, Integer url) {
		ImageView imageView = findView(viewId);

		if(fragment != null) {
			// Unboxing throws NullPointerException for a null url.
			ImageLoader3.getInstance().showResImage(activity, url.intValue(), imageView);

		} else if(activity != null) {
			ImageLoader3.getInstance().showResImage(activity, url.intValue(), imageView);

		}
		return this;
	}



}
