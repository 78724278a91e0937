/*
 * Lists shipping addresses and lets the user set a default, edit, delete or add one. When opened
 * with from_place_order_jump_in it also acts as a picker: tapping a row returns that address at
 * once. Pressing back returns the address matching the incoming address_id, or the default address
 * when no id came in, and otherwise returns hasAddress false. The list reloads when Integer 1
 * arrives on the ADDRESS_KEY event channel. Set-default and delete go through the presenter, and
 * their success callbacks update the adapter rows by position.
 */
package com.renraria.user.mvp.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.request.ShipAddressOptionReq;
import com.renraria.user.mvp.presenter.order.AddressManagerPresenter;

import app.ui.adapter.BaseViewHolder;
import app.core.base.util.toast.ToastUtils;
import app.user.adapter.ShipAddressAdapter;
import app.order.view.ShipAddressView;
import app.user.dialog.DialogHelper;

import java.util.List;

@Route(path = "/user8/path_address_management")
public class AddressManagementActivity extends BaseMvpActivity<AddressManagerPresenter> implements ShipAddressView {

    public TextView mTvAddNewAddress, mTvNoData;

    public ShipAddressAdapter adapter;

    /**
     * Set by ARouter injection; it switches on row-tap picking and the back-press result.
     */
    @Autowired(name = "from_place_order_jump_in")
    public boolean isFromPlaceOrderJumpIn;

    /**
     * Id of the address shown on the calling screen; an empty value makes the back press fall back
     * to the default address.
     */
    @Autowired(name = "address_id")
    public String lastPageAddressId;

    @Override
    public void beforeInitView() {
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    public void initView() {
        setTitle(R.string.address_management);

        mTvAddNewAddress = findViewById(R.id.tv_add_new_address);
        RecyclerView mRv = findViewById(R.id.rv_address);
        mTvNoData = findViewById(R.id.tv_noData);
        mTvNoData.setText(R.string.no_ship_address);
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ShipAddressAdapter();
        mRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getShipAddressListData();
    }

    @Override
    public void initAction() {
        // Opens the editor in create mode without asking for a result; the list reloads only
        // through the ADDRESS_KEY event.
        mTvAddNewAddress.setOnClickListener(AddressManagementActivity::addAddressOnClick);
        // Row taps are handled only in picker mode; child buttons work in both modes.
        if (isFromPlaceOrderJumpIn) {
            adapter.setOnItemClickListener2(this::onItemCLick);
        }

        adapter.setOnItemChildClickListener(this::onItemChildCLick);
    }

    @Override
    public void receiveEvent(Object event) {
        // Only the Integer 1 triggers a reload; any other event is ignored.
        if (event instanceof Integer) {
            int flag = (Integer) event;
            if (flag == 1) {
                getShipAddressListData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A result is set only in picker mode; otherwise back behaves normally.
            if (isFromPlaceOrderJumpIn) {
                Intent intent = new Intent();
                // Matching is by id when an id came in, and by the default flag when it did not;
                // for example, incoming id "A2" with rows A1 and A2 returns A2, and if A2 was
                // deleted nothing matches and hasAddress false is returned.
                boolean isEmpty = TextUtils.isEmpty(lastPageAddressId);
                boolean found = false;
                if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                    for (ShipAddressBean bean : adapter.getItems()) {
                        if (isEmpty) {
                            if (bean.getIsdefault()) {
                                found = true;
                                intent.putExtra("hasAddress", true);
                                intent.putExtra("address_bean", bean);
                                setResult(RESULT_OK, intent);
                                break;
                            }
                        } else {
                            if (TextUtils.equals(lastPageAddressId, bean.getAddressid())) {
                                found = true;
                                intent.putExtra("hasAddress", true);
                                intent.putExtra("address_bean", bean);
                                setResult(RESULT_OK, intent);
                                break;
                            }
                        }

                    }

                    if (!found) {
                        intent.putExtra("hasAddress", false);
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    intent.putExtra("hasAddress", false);
                    setResult(RESULT_OK, intent);
                }


            }

            // The result is set before super.onBackPressed so it is attached when the activity
            // finishes.
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupAddressList(List<ShipAddressBean> list) {
        adapter.clearItems();
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddressSuccess(int position) {
        ToastUtils.show(R.string.delete_success);
        // deleteItem reports whether the list is now empty, and only then is the empty view shown.
        boolean isAllDelete = adapter.deleteItem(position);
        if (isAllDelete) {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupAddressDefaultSuccess(int position) {
        // Updates the default flag in memory without reloading: for position 2 of four rows, row 2
        // gets 1 and rows 0, 1 and 3 get 0.
        List<ShipAddressBean> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            ShipAddressBean bean = list.get(i);
            if (i == position) {
                bean.setIsdefault(1);
            } else {
                bean.setIsdefault(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupEmptyViewVisibility(int visibility) {
        mTvNoData.setVisibility(visibility);
    }

    @Override
    public String registerEvent() {
        // Names the event channel whose events reach receiveEvent.
        return "ADDRESS_KEY";
    }

    private void getShipAddressListData() {
        getPresenter().getAddressList();
    }

    public static void addAddressOnClick(View view) {
        ARouter.getInstance().build("/user9/path_edit_address")
                .withBoolean("isEditMode", false)
                .navigation();
    }

    private void onItemCLick(BaseViewHolder holder, int position, ShipAddressBean bean) {
        Intent intent = new Intent();
        // Returns the tapped address and finishes at once, bypassing the matching done in
        // onBackPressed.
        intent.putExtra("address_bean", bean);
        intent.putExtra("hasAddress", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onItemChildCLick(View view, BaseViewHolder holder, int position, ShipAddressBean bean) {
        int id = view.getId();
        if (id == R.id.tv_set_default) {
            ShipAddressOptionReq req = new ShipAddressOptionReq();
            req.setAddressid(bean.getAddressid());
            req.setIsdefault(1);
            // The last argument is false here and true for deletion; the row position goes along
            // with the request.
            getPresenter().shipAddressOption(req, position, false);

        } else if (id == R.id.tv_edit) {
            ARouter.getInstance().build("/user9/path_edit_address")
                    .withBoolean("isEditMode", true)
                    .withParcelable("address_bean", bean)
                    .navigation();
        } else if (id == R.id.tv_delete) {
            // Deletion is requested only after the user confirms in the dialog.
            DialogHelper.showCommonDialog(getSupportFragmentManager(), getString(R.string.confirm_delete_address), view1 -> {
                ShipAddressOptionReq req = new ShipAddressOptionReq();
                req.setAddressid(bean.getAddressid());
                req.setIsdel(1);
                getPresenter().shipAddressOption(req, position, true);
            });
        }
    }
}
