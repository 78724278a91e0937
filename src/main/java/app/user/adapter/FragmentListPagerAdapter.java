/*
 * Backs a FragmentPagerAdapter with a list of BaseFragment supplied by the caller, so page i is
 * the fragment at index i and the page count is the list size.
 */
package app.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renraria.base_component.mvp.fragment.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the list passed to the constructor itself, not a copy, so adding or removing entries
     * changes what getItem and getCount return.
     */
    public List<BaseFragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
