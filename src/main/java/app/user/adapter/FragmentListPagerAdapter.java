package app.user.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.base_component.mvp.fragment.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter extends d.j.a.l_2 {

    public List<BaseFragment> fragments;

    public FragmentListPagerAdapter(d.j.a.h_2 fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        // The list is kept by reference, so the page count follows later changes to it.
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        // The position must be below fragments.size().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
