/*
 * Bundles a showcase summary with a list of showcase items so the pair can be written to and
 * rebuilt from a Parcel. writeToParcel writes the summary first and the list second, and the
 * Parcel constructor reads them back in that same order, so changing one side without the other
 * would misread the data. The summary goes through writeParcelable, which is why reading it needs
 * ShowCaseInfoBean's class loader. The list is written as a typed list and rebuilt with
 * ShowCaseVO.CREATOR.
 */
package com.renraria.product.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;

import java.util.List;

/**
 * 展柜海报：展柜汇总与已加载的展品
 */
public class ShowCasePosterVO implements Parcelable {

    public ShowCaseInfoBean showCaseInfo;
    public List<ShowCaseVO> showCaseList;

    public ShowCasePosterVO() {
    }

    public ShowCasePosterVO(Parcel in) {
        showCaseInfo = in.readParcelable(ShowCaseInfoBean.class.getClassLoader());
        showCaseList = in.createTypedArrayList(ShowCaseVO.CREATOR);
    }

    public static final Creator<ShowCasePosterVO> CREATOR = new Creator<ShowCasePosterVO>() {
        @Override
        public ShowCasePosterVO createFromParcel(Parcel in) {
            return new ShowCasePosterVO(in);
        }

        @Override
        public ShowCasePosterVO[] newArray(int size) {
            return new ShowCasePosterVO[size];
        }
    };

    public ShowCaseInfoBean getShowCaseInfo() {
        return showCaseInfo;
    }

    public void setShowCaseInfo(ShowCaseInfoBean showCaseInfo) {
        this.showCaseInfo = showCaseInfo;
    }

    public List<ShowCaseVO> getShowCaseList() {
        return showCaseList;
    }

    public void setShowCaseList(List<ShowCaseVO> showCaseList) {
        this.showCaseList = showCaseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(showCaseInfo, flags);
        dest.writeTypedList(showCaseList);
    }
}
