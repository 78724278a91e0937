/*
 * Receives recommended teams and a confirmation that chosen labels were followed.
 */
package app.community;

import com.renraria.community.mvp.bean.RecommendTeamBean;

import java.util.List;

import app.mvp.base.BaseView;

public interface RecommendTeamView extends BaseView {

    void setupRecommendTeamList(List<RecommendTeamBean> data);

    void showFocusLabelsSuccess();
}
