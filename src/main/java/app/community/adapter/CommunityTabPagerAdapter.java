/*
 * Supplies the fragments for the community's top tabs from a list of tab descriptions, creating
 * each page's fragment according to the tab's type.
 */
package app.community.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.community.mvp.bean.TabListVO;
import com.renraria.community.mvp.ui.CommunityFocusFragment;
import com.renraria.community.mvp.ui.CommunityNewsHomeFragment;
import com.renraria.community.mvp.ui.CommunitySingleRecommendFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommunityTabPagerAdapter extends FragmentPagerAdapter {

    public List<TabListVO> tabs;

    public CommunityTabPagerAdapter(FragmentManager fm, List<TabListVO> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        if(tabs != null){
            // At most three pages are shown even when more tabs are given: with five tabs the
            // count is 3, so getItem is only asked for positions 0 to 2.
            return Math.min(tabs.size(), 3);
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        TabListVO tabList = tabs.get(position);
        // Type -1 gets the focus fragment and type 3 gets the news home fragment. Every other type
        // gets the single-recommend fragment, which also receives the tab name.
        if (tabList.getType() == -1) {
            return CommunityFocusFragment.newInstance(tabList.getId(), tabList.getType());
        } else if (tabList.getType() == 3) {
            return CommunityNewsHomeFragment.newInstance();
        } else {
            return CommunitySingleRecommendFragment.newInstance(tabList.getId(), tabList.getType(), tabList.getName());
        }
    }
}
