/*
 * Hosts the community tab pager. When the fragment first becomes visible it asks the presenter for
 * the tab list, and showTabList fills the ViewPager and the indicator, or shows the failure layout
 * when no tabs arrive. Integer events on "event_community" and a one-shot tab type kept in
 * CacheStore both choose the selected page by tab type. The retry and publish buttons share one
 * click throttle.
 */
package com.renraria.community.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.TabListVO;
import com.renraria.community.mvp.presenter.MainTabPresenter;

import app.util.ScreenUtils;
import app.util.cache.CacheStore;
import app.core.base.util.toast.ToastUtils;
import app.widget.ClickThrottle;
import app.community.adapter.CommunityTabPagerAdapter;
import app.community.TabListView;
import app.community.widget.TabIndicatorBinder;
import community.media.VideoCache;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * description : 社区主类 .
 */
@Route(path = "/community1/path_tab_community")
public class CommunityFragment extends BaseMvpFragment<MainTabPresenter> implements TabListView, View.OnClickListener {
    public MagicIndicator mMagicIndicator;
    public ViewPager mVpMain;
    public ConstraintLayout clDataFailed;
    public TextView tvRetry;

    public List<TabListVO> tabLists = new ArrayList<>();
    /**
     * Despite its name, this holds the currently selected page index and is the fallback when no
     * tab matches a requested type.
     */
    public int changeType = 0;
    public ImageView ivPublish;
    /**
     * Both buttons share this timestamp, so a click on one also throttles the other.
     */
    public long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initAction() {
        tvRetry.setOnClickListener(this);
        ivPublish.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView) {
        // Pads the container by the status-bar height so the content starts below the status bar.
        int statusHeight = ScreenUtils.getStatusBarHeightFromContext(getActivity());
        View container = rootView.findViewById(R.id.rl_CommunityContainer);
        container.setPadding(0, statusHeight, 0, 0);
        mMagicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator);
        mVpMain = (ViewPager) rootView.findViewById(R.id.vp_main);
        clDataFailed = (ConstraintLayout) rootView.findViewById(R.id.cl_data_failed);
        tvRetry = (TextView) rootView.findViewById(R.id.tv_retry);
        ivPublish = rootView.findViewById(R.id.iv_publish);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        sentRequest();
    }
    
    private void sentRequest() {
        getPresenter().getTabList();
    }

    @Override
    public void onClick(View v) {
        // If the throttle returns the previous timestamp unchanged, the click counts as too soon
        // and is dropped. Otherwise the new time is stored.
        long currentTime = ClickThrottle.throttle(lastClickTime);
        if (lastClickTime == currentTime) {
            return;
        }
        lastClickTime = currentTime;
        int id = v.getId();
        if (id == R.id.tv_retry) {
            showLoadingView();
            sentRequest();
        } else if (id == R.id.iv_publish) {
            // 仍有帖子在发布中时不允许再次发布
            if (VideoCache.getInstance().getUploadInfo() != null) {
                ToastUtils.show(getResources().getString(R.string.community_homePostPublishingToast));
            } else {
                ARouter.getInstance().build("/community4/path_release_post").navigation();
            }
        }
    }

    @Override
    public String registerEvent() {
        return "event_community";
    }

    @Override
    public void receiveEvent(Object eventObject) {
        if (eventObject instanceof Integer){
            // Event 1 selects the tab of type 0 and event 2 the tab of type 3. After that,
            // handleSelectIndex can still override the choice with the cached type. Other values
            // and non-Integer events are ignored.
            int event = (int) eventObject;
            if (event == 1){
                changeType = getChannelIndex(changeType,0);
                handleSelectIndex();
            }else if (event == 2){
                changeType = getChannelIndex(changeType,3);
                handleSelectIndex();
            }
        }
    }

    /**
     * Returns the index of the first tab whose type matches, or the given index unchanged when
     * none does. For example, with tab types [1, 0, 3], asking for type 3 gives 2, and asking for
     * type 7 returns the incoming index.
     */
    private int getChannelIndex(int tabIndex, int fragmentType) {
        if (tabLists != null && tabLists.size() > 0) {
            for (int i = 0; i < tabLists.size(); i++) {
                if (tabLists.get(i).getType() == fragmentType) {
                    tabIndex = i;
                    break;
                }
            }
        }
        return tabIndex;
    }

    @Override
    public void showTabList(List<TabListVO> tabLists) {
        try {
            if (tabLists != null && tabLists.size() > 0) {
                clDataFailed.setVisibility(View.GONE);
                this.tabLists.clear();
                this.tabLists.addAll(tabLists);
                // Each load first moves the selection to the type-0 tab when one exists.
                changeType = getChannelIndex(changeType, 0);
                // A new adapter is built from the child fragment manager on every successful load.
                CommunityTabPagerAdapter adapter = new CommunityTabPagerAdapter(getChildFragmentManager(), this.tabLists);
                mVpMain.setAdapter(adapter);
                TabIndicatorBinder.bindTabs(mActivity,this.tabLists, mVpMain, mMagicIndicator);
                handleSelectIndex();
            } else {
                clDataFailed.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failure here is only printed, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    private void handleSelectIndex() {
        // -100 means no pending request. When no tab has the cached type, getChannelIndex keeps
        // changeType. If the pager is null or there are no tabs, nothing happens and the cached
        // value is kept for a later call.
        int tabType = CacheStore.getInt("auto_switch_community_tab_type",-100);
        if (mVpMain != null && tabLists != null && tabLists.size() > 0 ) {
            int selectIndex = getChannelIndex(changeType,tabType);
            changeType = selectIndex;
            mVpMain.setCurrentItem(selectIndex);
            // 切换一次后恢复默认值
            if (tabType != -100){
                CacheStore.putInt("auto_switch_community_tab_type",-100);
            }
        }
    }

}
