/*
 * Lists the contribution rules for one circle, fetched by the circle id that ARouter injects, and
 * fetches them again on every event sent under "circle_message_key", the key CirclePostFragment
 * also registers. Tapping a rule's button either opens post release for this circle or goes back
 * to the main route, depending on the rule's task type.
 */
package com.renraria.community.mvp.ui.circle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ContributionRuleVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;
import com.renraria.community.mvp.presenter.circle.ContributionAccessRulesPresenter;
import com.renraria.community.mvp.ui.PostingDetailActivity;

import app.util.ActivityStack;
import app.community.adapter.ContributionRuleAdapter;
import app.community.view.circle.ContributionRulesView;

import java.util.List;

/**
 * 贡献值获取规则
 **/
@Route(path = "/community17/path_to_access_rules")
public class ContributionAccessRulesFragment extends BaseMvpFragment<ContributionAccessRulesPresenter> implements ContributionRulesView {

    public ContributionRuleAdapter mAdapter;
    @Autowired(name = "circle_id")
    public String mCircleId;
    @Autowired(name = "circle_name")
    public String mCircleName;

    @Override
    public int getLayoutId() {
        return R.layout.frament_contribution_access_rules;
    }

    @Override
    public void initView(View view) {
        RecyclerView rvRules = view.findViewById(R.id.rv_rules);
        rvRules.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ContributionRuleAdapter(mActivity);
        rvRules.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initAction() {
        mAdapter.setOnItemChildClickListener((v, adapter, position, item) -> {
            if (v.getId() == R.id.tv_button_text) {
                int taskType = item.getTasktype();
                // Task types 5 to 8 first finish any CircleDetailActivity and
                // PostingDetailActivity in the stack, then open post release with this circle's id
                // and name filled in.
                if (taskType == 5||taskType==6||taskType == 7 || taskType== 8 ) {
                    ActivityStack.getInstance().finishByClass(CircleDetailActivity.class);
                    ActivityStack.getInstance().finishByClass(PostingDetailActivity.class);
                    ARouter.getInstance().build("/community4/path_release_post").
                            withString("release_circle_id", mCircleId).
                            withString("release_circle_name", mCircleName).
                            navigation();

                } else {
                    // Every other task type opens the main route with NEW_TASK and CLEAR_TOP,
                    // which clears the activities above an existing main instance.
                    ARouter.getInstance().build("/main3/path_main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                }
            }
        });

    }

    @Override
    public String registerEvent() {
        return "circle_message_key";
    }

    @Override
    public void receiveEvent(Object data) {
        // Any payload triggers a refetch; CirclePostFragment instead checks the payload's type and
        // value.
        requestData();
    }

    @Override
    public void setContributionAccessRules(List<ContributionRuleVO> list) {
        // Each result replaces the whole list instead of appending to it.
        mAdapter.clearItems();
        mAdapter.addItems(list);
        mAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        getPresenter().getContributionAccessRules(new ContributionInfoReq(mCircleId));
    }
}
