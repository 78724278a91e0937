package com.renraria.main.mvp.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.main.R;
import com.renraria.main.mvp.bean.main.SignInBean;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.api.ApiManager;
import app.main.adapter.SignInRewardAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: 签到弹窗
 */
public class SignInDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments in onCreate. If it is null, initData fills nothing and mCouponurl
     * stays null.
     */
    public SignInBean mSignInBean;
    public TextView mTvRaffleTicket;
    public TextView mTvSigninDay;
    public TextView mTvConfirm;
    public ImageView mIvCancel;
    public SignInRewardAdapter adapter;
    public String mCouponurl;
    public TextView mTvSignInRemind;
    public PresenterObserver<Integer> rxObserver;
    public final CompositeDisposable reminderRequests = new CompositeDisposable();

    public static SignInDialog newInstance(SignInBean signInBean) {
        SignInDialog signInDialog = new SignInDialog();
        Bundle bundle = new Bundle();
        // Passed through arguments so the bean is still available when the fragment is recreated.
        bundle.putParcelable("signInBean", signInBean);
        signInDialog.setArguments(bundle);
        return signInDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signin;
    }

    @Override
    public void initView(View contentView) {
        mTvRaffleTicket = (TextView) contentView.findViewById(R.id.tv_raffle_ticket);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_signin);
        mTvSigninDay = (TextView) contentView.findViewById(R.id.tv_signin_day);
        mTvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        mIvCancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        mTvSignInRemind = (TextView) contentView.findViewById(R.id.tv_signin_remind);

        // The dialog closes only through confirm, the cancel icon or the coupon link.
        setCancelable(false);
        // 横向列表，禁止滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        adapter = new SignInRewardAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initAction() {
        mTvRaffleTicket.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        mTvSignInRemind.setOnClickListener(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        if (mSignInBean != null) {
            // The label is followed by the count with no separator; a count of 3 appends "3".
            mTvRaffleTicket.setText(String.format("%s%d", getString(R.string.coupon_count), mSignInBean.getCouponcount()));
            mTvSigninDay.setText(mSignInBean.getRewardtext());
            mCouponurl = mSignInBean.getCouponurl();
            mTvSignInRemind.setSelected(mSignInBean.hasSetWarn());
            // Cleared before adding so a repeated initData doesn't duplicate items.
            adapter.clearItems();
            adapter.addItems(mSignInBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_confirm || viewId == R.id.iv_cancel) {
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_raffle_ticket) {
            // dismissAllowingStateLoss also works after state has been saved, where plain dismiss
            // would throw.
            dismissAllowingStateLoss();
            ARouter.getInstance().build("/base1/path_web").withString("url", mCouponurl).navigation();
        } else if (viewId == R.id.tv_signin_remind) {
            setSignRemind();
        }
    }

    private void setSignRemind() {
        // Every tap's request is kept until onDestroy, so none outlives the dialog and no toggle is
        // cancelled.
        rxObserver = new PresenterObserver<Integer>(null) {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<Integer> baseBean) {
                // Selected only for data equal to 1; any other value clears the selection.
                mTvSignInRemind.setSelected(baseBean.getData() == 1);
            }
        };
        reminderRequests.add(rxObserver);
        ApiManager.getInstance().getService().getCheckinWarning()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSignInBean = bundle.getParcelable("signInBean");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reminderRequests.clear();
    }
}
