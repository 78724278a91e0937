/*
 * A PagerAdapter base that, after the normal notifyDataSetChanged, also calls onChanged on each
 * observer in the public observers set. It reports every page as POSITION_NONE, so the ViewPager
 * rebuilds all pages on each refresh.
 */
package app.ui.adapter;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Set;

/**
 * 数据变化时通知已保存的观察者的适配器基类
 */

public abstract class ObservablePagerAdapter extends PagerAdapter {

	/**
	 * 保存着观察者
	 */
	public Set<DataSetObserver> observers;

	/**
	 * 调用到notifyDataSetChanged方法时，要通知所有的观察者，数据已改变
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// observers stays null until assigned, and then only the base notification runs.
		if(observers == null) {
			return;
		}
		for(DataSetObserver observer : observers) {
			observer.onChanged();
		}
	}

	/**
	 * 始终返回-2，数据刷新时所有页面重新加载
	 */
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}
}
