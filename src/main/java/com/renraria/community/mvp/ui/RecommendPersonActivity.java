/*
 * Lets a user pick recommended accounts to follow and then opens the main screen. Every loaded
 * account starts out selected. Each tap toggles one account, and updateChooseAction rebuilds
 * labelLists with the selected user ids and relabels the action button. The action button sends
 * those ids through the presenter and navigates on showFocusSuccess, or navigates at once when
 * none are selected; the skip button always navigates. A scroll listener shows the title once the
 * header has scrolled out of view.
 */
package com.renraria.community.mvp.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.RecommendPersonBean;
import com.renraria.community.mvp.bean.request.RecommendPersonReq;
import com.renraria.community.mvp.presenter.RecommendPersonPresenter;
import com.renraria.community.widgets.IRecyclerView;

import app.util.ActivityStack;
import app.util.ImageUtils;
import app.community.adapter.RecommendPersonAdapter;
import app.community.RecommendPersonView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/community19/path_to_recommend_person")
public class RecommendPersonActivity extends BaseMvpActivity<RecommendPersonPresenter> implements RecommendPersonView {

    public TextView mTvJump;
    public TextView mTvChooseAction;
    public TextView mTvTitle;

    public IRecyclerView mRvHotFashion;
    public RecommendPersonAdapter adapter;
    /**
     * Selected user ids in adapter order, rebuilt by updateChooseAction.
     */
    public List<String> labelLists = new ArrayList<>();
    /**
     * Sum of every vertical scroll delta since creation, so it tracks the list's offset only as
     * long as this listener sees every scroll.
     */
    public int scrollY;//累加竖直滚动的距离
    /**
     * Height of the header view, measured after layout; it stays 0 until then, so any downward
     * scroll before measurement shows the title.
     */
    public int titleHeight;

    @Override
    public void initAction() {
        mRvHotFashion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // Example: with a 300 px header, a total scroll of 320 shows the title and
                // scrolling back to 280 hides it again.
                if (scrollY > titleHeight) {
                    mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        adapter.setOnItemClickListener2((holder, position, item) -> {
            // Toggles the item, redraws only its row and recomputes the selection and the button
            // text.
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);
            updateChooseAction();
        });
        mTvChooseAction.setOnClickListener(v -> {
            // With at least one selection, follows go through the presenter first; with none, the
            // page navigates without a request.
            if (labelLists != null && labelLists.size() > 0) {
                getPresenter().focusLabels(new RecommendPersonReq(labelLists));
            } else {
                startTargetActivity();
            }

        });
        mTvJump.setOnClickListener(v -> startTargetActivity());
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_person;
    }

    @Override
    public void initView() {
        Typeface mBoldType = ImageUtils.loadHeavyFont(this.mActivity);
        mTvChooseAction = findViewById(R.id.tv_complete_attention);
        mTvJump = findViewById(R.id.tv_jump);
        mTvTitle = findViewById(R.id.tv_title);
        mRvHotFashion = findViewById(R.id.rv_hot_fashion);
        mRvHotFashion.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header is inflated without a parent and attached as the list header.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_recommend_person_top, null);
        TextView mTvHotFashionTitle = view.findViewById(R.id.tv_hot_fashion_title);
        mTvHotFashionTitle.setTypeface(mBoldType);
        mRvHotFashion.addHeaderView(view);
        mRvHotFashion.setIAdapter(createAdapter());
        mRvHotFashion.setItemAnimator(null);
        // The height is read in a post so it runs after the header has been laid out.
        view.post(() -> {
            titleHeight = view.getHeight();
        });
    }

    /**
     * Creates the adapter once; initAction and setDataList use the same instance.
     */
    private RecommendPersonAdapter createAdapter() {
        if (adapter == null) {
            adapter = new RecommendPersonAdapter(mActivity);
        }
        return adapter;
    }

    @Override
    public void initData() {
        getPresenter().getRecommendDataList();
    }

    @Override
    public void setDataList(List<RecommendPersonBean> list) {
        // A null or empty result leaves the current list and button text untouched.
        if (list != null && list.size() > 0) {
            for (RecommendPersonBean bean : list) {
                // Marks every account selected, so by default all of them are followed.
                if (!bean.isSelect()) {
                    bean.setSelect(!bean.isSelect());
                }
            }
            adapter.clearItems();
            adapter.addItems(list);
            adapter.notifyDataSetChanged();
            updateChooseAction();
        }
    }

    private void updateChooseAction() {
        // Clearing first keeps repeated calls from adding duplicate ids.
        labelLists.clear();
        List<RecommendPersonBean> mList = adapter.getItems();
        if (mList != null && mList.size() > 0) {
            for (RecommendPersonBean item : mList) {
                if (item.isSelect()) {
                    labelLists.add(item.getUserid());
                }
            }
        }
        mTvChooseAction.setText(labelLists != null && labelLists.size() > 0 ?
                mActivity.getResources().getString(R.string.choose_recommend_person_action) :
                mActivity.getResources().getString(R.string.choose_recommend_person_no_action));
    }

    @Override
    public void showFocusSuccess() {
        startTargetActivity();
    }

    private void startTargetActivity() {
        // Finishes any RecommendTeamActivity in the stack, opens the main route with greenChannel
        // so ARouter interceptors are skipped, then closes this page.
        ActivityStack.getInstance().finishByClass(RecommendTeamActivity.class);
        ARouter.getInstance()
                .build("/main3/path_main")
                .greenChannel()
                .navigation(this);
        finish();
    }
}
