/*
 * Hosts the profile screen for the user given by uid inside a single MineFragment, with no title
 * bar. The uid can arrive either through startTarget's plain Intent or through the router path,
 * and both paths store it in the same "uid" extra.
 */
package com.renraria.community.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.mine.fragment.MineFragment;

/**
 * 个人主页
 *
 *
 */
@Route(path = "/community2/path_personal_home_page")
public class PersonalHomepageActivity extends BaseActivity {

    @Autowired(name = "uid")
    public String uid;

    /**
     * Starts the activity without the router, but uses the same extra key so that beforeInitView
     * reads it the same way.
     */
    public static void startTarget(Context context,String uid){
        Intent intent = new Intent(context,PersonalHomepageActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    public void beforeInitView() {
        // Reads uid directly first; the injector then reads the same extra again, and this has to
        // finish before the base setup runs.
        uid=getIntent().getStringExtra("uid");
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // If the fragment manager has already restored a tagged MineFragment, for example after
        // the activity is recreated, this returns early so that a second copy is not added.
        if (getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag added here is the one checked above.
        fragmentTransaction.add(R.id.fl_content, MineFragment.newInstance(uid), MineFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void initAction() {

    }
}
