/*
 * Receives recommended people and a confirmation that a follow succeeded.
 */
package app.community;

import com.renraria.community.mvp.bean.RecommendPersonBean;

import java.util.List;

import app.mvp.base.BaseView;

public interface RecommendPersonView extends BaseView {

    void setDataList(List<RecommendPersonBean> data);

    void showFocusSuccess();
}
