/*
 * Shows a three-column grid of recommended teams under a scrolling header, lets the user toggle
 * teams, and sends the ids of the chosen teams to the presenter. initView builds the grid and
 * measures the header, initAction wires the scroll, toggle and button handlers, and initData asks
 * the presenter for teams, which arrive in setupRecommendTeamList. Each toggle rebuilds labelLists
 * from the adapter's items, and the confirm button sends that list. A successful submit and the
 * skip button both route to the recommend-person screen.
 */
package com.renraria.community.mvp.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.RecommendTeamBean;
import com.renraria.community.mvp.bean.request.FocusLabelsReq;
import com.renraria.community.mvp.presenter.RecommendTeamPresenter;
import com.renraria.community.widgets.IRecyclerView;

import app.util.ImageUtils;
import app.util.ScreenUtils;
import app.community.adapter.RecommendTeamAdapter;
import app.community.RecommendTeamView;
import app.community.widget2.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community14/path_to_recommend_team")
public class RecommendTeamActivity extends BaseMvpActivity<RecommendTeamPresenter> implements RecommendTeamView {

    public TextView mTvTitle;
    public IRecyclerView mRvHotFashion;
    public TextView mTvChooseAction;
    public TextView mTvJump;
    public RecommendTeamAdapter adapter;
    /**
     * Running sum of vertical scroll deltas, compared with titleHeight to decide whether the title
     * is shown.
     */
    public int scrollY;
    public List<String> labelLists = new ArrayList<>();
    /**
     * Header height in pixels; stays 0 until the header's posted measurement runs.
     */
    public int titleHeight;

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interested_label;
    }

    @Override
    public void initView() {
        Typeface face = ImageUtils.loadHeavyFont(mActivity);

        mTvChooseAction = findViewById(R.id.tv_complete_attention);
        mTvJump = findViewById(R.id.tv_jump);
        mTvTitle = findViewById(R.id.tv_title);
        mRvHotFashion = findViewById(R.id.rv_hot_fashion);
        mRvHotFashion.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing is laid out for three columns, matching the layout manager, with 24dp converted
        // to pixels.
        mRvHotFashion.addItemDecoration(new GridSpacingDecoration(3, ScreenUtils.dpToPxInt(24.0F), 0, false));
        View topView = LayoutInflater.from(mActivity)
                                     .inflate(R.layout.layout_interested_label_top, null);
        TextView mTvTopTitle = topView.findViewById(R.id.tv_hot_fashion_title);
        mTvTopTitle.setTypeface(face);
        mRvHotFashion.addHeaderView(topView);
        adapter = new RecommendTeamAdapter(mActivity);
        mRvHotFashion.setIAdapter(adapter);
        // No item animator, so notifyItemChanged on a toggle redraws the cell in place without a
        // change animation.
        mRvHotFashion.setItemAnimator(null);
        // Height is only known after layout, so it is read in a posted runnable; until then
        // titleHeight is 0 and any downward scroll shows the title.
        topView.post(() -> titleHeight = topView.getHeight());
        mTvChooseAction.setSelected(false);
        // Confirm starts disabled because nothing is selected yet.
        mTvChooseAction.setEnabled(false);
    }

    @Override
    public void initAction() {
        // Show the title once the header has been scrolled out of view
        mRvHotFashion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive scrolling down and negative scrolling up, so scrollY is the net
                // offset, e.g. 300 down then 120 up gives 180.
                scrollY += dy;
                if (scrollY > titleHeight) {
                    mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener2((holder, position, data) -> {
            // Flips the selection on the bean itself, redraws only that cell, then recounts the
            // selection.
            data.setTargetSelect(!data.isTargetSelect());
            adapter.notifyItemChanged(position);
            updateChooseAction();
        });
        mTvChooseAction.setOnClickListener(v -> {
            getPresenter().focusLabels(new FocusLabelsReq(labelLists));
        });

        mTvJump.setOnClickListener(v -> {
            startTargetActivity();
        });

    }

    private void startTargetActivity() {
        ARouter.getInstance().build("/community19/path_to_recommend_person").navigation();
    }

    private void updateChooseAction() {
        // Clearing first and rebuilding from every item keeps deselected ids and duplicates out of
        // labelLists; with two of three items selected the count is 2 and the button becomes
        // enabled and selected.
        labelLists.clear();
        int interestedLabelCount = 0;
        List<RecommendTeamBean> lists = adapter.getItems();
        if (lists != null && lists.size() > 0) {
            for (RecommendTeamBean bean : lists) {
                if (bean.isTargetSelect()) {
                    interestedLabelCount++;
                    labelLists.add(bean.getTeamid());
                }
            }
        }
        mTvChooseAction.setSelected(interestedLabelCount > 0);
        mTvChooseAction.setEnabled(interestedLabelCount > 0);
    }

    @Override
    public void initData() {
        getPresenter().getRecommendTeamInfo();
    }

    @Override
    public void setupRecommendTeamList(List<RecommendTeamBean> data) {
        // Null or empty results are ignored, so the grid keeps whatever items it already shows.
        if (data != null && data.size() > 0) {
            adapter.clearItems();
            adapter.addItems(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void showFocusLabelsSuccess() {
        startTargetActivity();
    }

}
