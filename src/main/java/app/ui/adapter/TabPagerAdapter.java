package app.ui.adapter;

import androidx.fragment.app.Fragment;

import d.j.a.h_2;
import d.j.a.l_2;

import java.util.List;

/**
 * 以Fragment列表为页面、标题列表为页标题的分页适配器
 */
public class TabPagerAdapter extends l_2 {

	public List<String> titles;
	public List<Fragment> fragments;

	/**
	 * Both lists are kept by reference, not copied. titles needs at least as many entries as
	 * fragments, or getPageTitle throws.
	 */
	public TabPagerAdapter(h_2 fm, List<String> titles, List<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
