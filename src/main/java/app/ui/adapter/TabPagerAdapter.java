/*
 * A FragmentPagerAdapter that serves pages from the fragments list and titles from the titles
 * list, using the same index for both. The page count comes from fragments alone, so titles needs
 * at least as many entries.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以Fragment列表为页面、标题列表为页标题的分页适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	public List<String> titles;
	public List<Fragment> fragments;

	public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
