/*
 * Supplies one fragment for each inner news tab, with no cap on the number of tabs.
 */
package app.community.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.community.mvp.bean.NewsInnerTabListVO;
import com.renraria.community.mvp.ui.CommunityNewsFragment;
import com.renraria.community.mvp.ui.CommunityNewsGoodPriceFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NewsTabPagerAdapter extends FragmentPagerAdapter {

    public List<NewsInnerTabListVO> tabs;

    public NewsTabPagerAdapter(FragmentManager fm, List<NewsInnerTabListVO> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        NewsInnerTabListVO tabList = tabs.get(position);
        // Type 2 gets the good-price fragment, which takes no arguments, and every other type gets
        // a news fragment built from the tab id. A list with one type-2 tab and two others yields
        // one good-price page and two news pages.
        if (tabList.getType() == 2) {
            return CommunityNewsGoodPriceFragment.newInstance();
        } else {
            return CommunityNewsFragment.newInstance(tabList.getId());
        }
    }
}
