/*
 * Screen for entering or editing a shipping address: receiver, mobile number, a three-level area
 * picked in a bottom dialog, and a detail address. Tapping the area asks the presenter for
 * provinces, and the list handed to setupProvinceList opens the picker. Picking a province
 * requests that province's cities. The cities come back through setupCityDistricsList, which fills
 * the city column and caches each city's districts by position for the third column. In edit mode
 * the routed address bean fills the form, and its id goes with the save request. A successful save
 * posts on the ADDRESS_KEY channel and closes the screen.
 */
package com.renraria.user.mvp.ui.order;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.order.CityDistrictsBean;
import com.renraria.user.mvp.bean.order.DistrictsBean;
import com.renraria.user.mvp.bean.order.ProvinceBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.request.SaveAddressReq;
import com.renraria.user.mvp.presenter.order.EditAddressPresenter;

import app.event.bus.LiveEventBusHelper;
import app.core.base.util.toast.ToastUtils;
import app.order.util.BottomDialog;
import app.order.view.AddressEditView;
import com.shop.user.widget.address.AddressItem;
import com.shop.user.widget.address.AddressProvider;
import com.shop.user.widget.address.DialogLayout;
import com.shop.user.widget.address.OnAddressSelectedListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user9/path_edit_address")
public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements AddressEditView, View.OnClickListener {

    public EditText mEtInputReceiver;
    public EditText mEtInputMobile;
    public TextView mTvArea;
    public EditText mEtInputDetailAddress;
    public TextView mTvSaveAddress;
    public BottomDialog selectAreaDialog;
    /**
     * Districts of each city of the currently loaded province, keyed by that city's position in
     * mCityList, so the district column's parentIndex looks them up directly.
     */
    public SparseArray<ArrayList<DistrictsBean>> mCityDataArray = new SparseArray<>();
    public List<ProvinceBean> mProvinceList;
    public List<CityDistrictsBean> mCityList;
    /**
     * Cleared when a province is picked and set again once getDataCity builds the city column;
     * district requests are ignored while it is false.
     */
    public boolean citiesLoaded;
    /**
     * Holds the space-joined picked names between onAddressSelected and onClose, and is reset to
     * null once written into mTvArea.
     */
    public StringBuilder selectedAreaNames;

    @Autowired(name = "isEditMode")
    public boolean isEditMode;

    @Autowired(name = "address_bean")
    public ShipAddressBean mShipAddressBean;

    @Override
    public void beforeInitView() {
        // Fills isEditMode and mShipAddressBean from the intent before the base setup runs.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_edit_address;
    }

    @Override
    public void initAction() {
        mTvArea.setOnClickListener(this);
        mTvSaveAddress.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only edit mode prefills the form; setValue also ignores a null bean.
        if (isEditMode) {
            setValue(mShipAddressBean);
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.edit_address_title);
        mEtInputReceiver = findViewById(R.id.et_input_name);
        mEtInputMobile = findViewById(R.id.et_input_phone_num);
        mTvArea = findViewById(R.id.tv_area);
        mEtInputDetailAddress = findViewById(R.id.et_input_detail_address);
        mTvSaveAddress = findViewById(R.id.tv_save_address);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_area) {
            // The picker is not opened here; it opens when the province list reaches
            // setupProvinceList.
            getPresenter().getProvinceList();
        } else if (viewId == R.id.tv_save_address) {
            saveAddress();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a still-showing picker so it does not outlive the activity.
        if (selectAreaDialog != null && selectAreaDialog.isShowing()) {
            selectAreaDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void saveAddressSuccess() {
        ToastUtils.show(R.string.save_success);
        LiveEventBusHelper.getInstance().getChannel("ADDRESS_KEY").post(1);
        finish();
    }

    @Override
    public void setupCityDistricsList(List<CityDistrictsBean> cityList, AddressProvider.AreaSelectCallback callback) {
        mCityList = cityList;
        // getDataCity never returns null, so the callback always receives the city items, and
        // building them sets citiesLoaded to true.
        if (getDataCity() != null) {
            callback.onDataLoaded(getDataCity());
        }
        // Cleared first so districts of a previously picked province don't remain; entry i holds
        // the districts of city i.
        mCityDataArray.clear();
        for (int i = 0; i < cityList.size(); i++) {
            mCityDataArray.put(i, cityList.get(i).getDistrictlist());
        }
    }

    @Override
    public void setupProvinceList(List<ProvinceBean> provinceList) {
        // Keeps the provinces for column 0 and for the province id lookup at level 1, then builds
        // a fresh picker dialog on every call.
        mProvinceList = provinceList;
        showDialog();
    }

    /**
     * Wraps each province as an item whose index is its list position; with no provinces loaded it
     * returns an empty list, never null.
     */
    private ArrayList<AddressItem> getDataProvince() {
        final ArrayList<AddressItem> items = new ArrayList<>();
        if (mProvinceList != null && mProvinceList.size() > 0) {
            for (int i = 0; i < mProvinceList.size(); i++) {//遍历全国省份
                final ProvinceBean provinceBean = mProvinceList.get(i);
                final int index = i;
                items.add(new AddressItem() {
                    @Override
                    public int getIndex() {
                        return index;
                    }

                    @Override
                    public String getName() {
                        return provinceBean.getName();
                    }
                });
            }
        }
        return items;
    }

    /**
     * City items are indexed by position in mCityList, matching the keys of mCityDataArray;
     * mCityList must already be set.
     */
    private ArrayList<AddressItem> getDataCity() {
        ArrayList<AddressItem> items = new ArrayList<>();
        for (int i = 0; i < mCityList.size(); i++) {//遍历该省份的所有城市
            final CityDistrictsBean cityBean = mCityList.get(i);
            final int index = i;
            items.add(new AddressItem() {
                @Override
                public int getIndex() {
                    return index;
                }

                @Override
                public String getName() {
                    return cityBean.getName();
                }
            });
        }
        citiesLoaded = true;
        return items;
    }

    /**
     * Returns null when the city has no districts, so the district column gets no data; for
     * example, pos 1 reads the districts of mCityList's second city.
     */
    private ArrayList<AddressItem> getDataArea(int pos) {
        final ArrayList<DistrictsBean> areaList = mCityDataArray.get(pos);
        if (areaList == null || areaList.isEmpty()) {
            return null;
        }
        ArrayList<AddressItem> items = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {//遍历该城市的所有地区
            final int index = i;
            final DistrictsBean districtsBean = areaList.get(i);
            items.add(new AddressItem() {
                @Override
                public int getIndex() {
                    return index;
                }

                @Override
                public String getName() {
                    return districtsBean.getName();
                }
            });
        }
        return items;
    }

    private void showDialog() {
        // three levels: province, city, district
        DialogLayout dialogLayout = new DialogLayout(this, 3);
        // level is the column being filled (0 province, 1 city, 2 district). parentIndex is the
        // index picked in the previous column.
        dialogLayout.setAddressProvider((level, parentIndex, callback) -> {
            // Provinces are already loaded, so column 0 is answered at once.
            if (level == 0) {
                if (getDataProvince() != null) {
                    callback.onDataLoaded(getDataProvince());
                }
            } else if (level == 1) {
                // Cleared so a district request made before this province's cities arrive is
                // skipped; parentIndex is the province's position in mProvinceList.
                citiesLoaded = false;
                String provinceId = mProvinceList.get(parentIndex).getProvinceid();
                getPresenter().getCityDistrictsList(provinceId, callback);
            } else if (level == 2 && citiesLoaded) {
                if (getDataArea(parentIndex) != null) {
                    callback.onDataLoaded(getDataArea(parentIndex));
                }
            }
            // Loading any column marks the selection as unfinished again.
            dialogLayout.setSelectFinished(false);
        });
        dialogLayout.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<AddressItem> result) {
                // Names are rebuilt on each selection; three picks A, B and C give "A B C " with a
                // trailing space, and empty names are skipped.
                EditAddressActivity.this.selectedAreaNames = new StringBuilder();
                if (result != null && result.size() > 0) {
                    for (AddressItem item : result) {
                        if (item != null && !TextUtils.isEmpty(item.getName())) {
                            EditAddressActivity.this.selectedAreaNames.append(item.getName()).append(" ");
                        }
                    }
                }
                dialogLayout.setSelectFinished(true);
            }

            @Override
            public void onClose() {
                // Only a non-empty selection overwrites the area text, so closing without picking
                // keeps the current area.
                if (EditAddressActivity.this.selectedAreaNames != null && EditAddressActivity.this.selectedAreaNames.length() > 0) {
                    mTvArea.setText(EditAddressActivity.this.selectedAreaNames.toString());
                    EditAddressActivity.this.selectedAreaNames = null;
                }
                if (selectAreaDialog != null && selectAreaDialog.isShowing()) {
                    selectAreaDialog.cancel();
                }
            }
        });
        selectAreaDialog = new BottomDialog(this);
        selectAreaDialog.show(this,dialogLayout);
        selectAreaDialog.show();
    }

    /**
     * Checks the receiver, mobile, area and detail fields in that order, and the first failure
     * shows a toast and stops the save.
     */
    private void saveAddress() {
        String receiverStr = mEtInputReceiver.getText().toString().trim();
        String mobileStr = mEtInputMobile.getText().toString().trim();
        String detailAddressStr = mEtInputDetailAddress.getText().toString().trim();
        // The area is not trimmed; after a pick it still ends with the picker's trailing space,
        // which is sent as is.
        String areaStr = mTvArea.getText().toString();
        if (TextUtils.isEmpty(receiverStr)) {
            ToastUtils.show(R.string.please_input_receiver_name);
            return;
        }
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtils.show(R.string.please_input_phone_num);
            return;
        } else if (mobileStr.length() != 11) {
            ToastUtils.show(R.string.input_mobile_invalid);
            return;
        }
        if (TextUtils.isEmpty(areaStr)) {
            ToastUtils.show(R.string.please_area);
            return;
        }
        if (TextUtils.isEmpty(detailAddressStr)) {
            ToastUtils.show(R.string.please_input_detail_address);
            return;
        }

        SaveAddressReq req = new SaveAddressReq();
        if (isEditMode) {
            // Only edit mode sets an address id on the request; mShipAddressBean must be non-null
            // here.
            req.setAddressid(mShipAddressBean.getAddressid());
        }
        req.setReceiver(receiverStr);
        req.setMobile(mobileStr);
        req.setArea(areaStr);
        req.setAddress(detailAddressStr);
        getPresenter().saveAddress(req);
    }

    private void setValue(ShipAddressBean shipAddress) {
        if (shipAddress != null) {
            mEtInputReceiver.setText(shipAddress.getReceiver());
            mEtInputMobile.setText(shipAddress.getMobile());
            if (!TextUtils.isEmpty(shipAddress.getAddress())) {
                // the first three parts form the area, the rest is the detail address
                String[] addressArr = shipAddress.getAddress().split(" ");
                // For example, "P C D Road 5" gives the area "P C D" and the detail "Road 5"; with
                // fewer than three parts or an empty first part the else branch runs.
                if (addressArr.length >= 3 && !TextUtils.isEmpty(addressArr[0])) {
                    String areaTxt = addressArr[0] + " " + addressArr[1] + " " + addressArr[2];
                    mTvArea.setText(areaTxt);
                    if (addressArr.length > 3) {
                        StringBuilder detailAddress = new StringBuilder();
                        for (int i = 3; i < addressArr.length; i++) {
                            // Parts after the third are rejoined with single spaces.
                            if (i > 3) {
                                detailAddress.append(" ");
                            }
                            detailAddress.append(addressArr[i]);
                        }
                        mEtInputDetailAddress.setText(detailAddress.toString());
                    }
                } else {
                    // Fallback removes every space and puts the whole text in the detail field,
                    // leaving the area text untouched.
                    String addressStr = shipAddress.getAddress().replace(" ", "");
                    mEtInputDetailAddress.setText(addressStr);
                }
            }
        }
    }
}
