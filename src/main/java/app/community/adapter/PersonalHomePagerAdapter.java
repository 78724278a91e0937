/*
 * Backs the personal homepage pager with one user's posts and liked posts: both fragments get the
 * same userId, and the titles array only sets how many pages exist.
 */
package app.community.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.community.mvp.ui.mine.fragment.PersonalHomePageDynamicFragment;
import com.renraria.community.mvp.ui.mine.fragment.PersonalHomePageLikeFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 个人主页--动态和喜欢的帖子页面适配
 */
public class PersonalHomePagerAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public String userId;

    public PersonalHomePagerAdapter(FragmentManager fm, String[] titles, String userId) {
        super(fm);
        this.titles = titles;
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the posts page; every other position builds a liked-posts page, so a
        // titles array longer than two repeats that page.
        if (position == 0) {
            return PersonalHomePageDynamicFragment.newInstance(userId);
        } else {
            return PersonalHomePageLikeFragment.newInstance(userId);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
