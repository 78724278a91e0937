package app.community.adapter;

import androidx.fragment.app.Fragment;

import d.j.a.h_2;
import d.j.a.l_2;

import java.util.List;

public class FragmentListPagerAdapter extends l_2 {
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(h_2 supportFragmentManager, List<Fragment> fragments) {
        super(supportFragmentManager, 1);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        // The list is kept as passed, so the page count and pages follow later changes to it.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
