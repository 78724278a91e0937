/*
 * Declares callbacks for a circle detail screen: the detail data or a failure, the end of a
 * refresh, a message toast, the join result and closing the screen.
 */
package app.community.view.circle;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.CircleDetailBean;

public interface CircleDetailView extends BaseView {
    /**
     * 显示圈子详情
     */
    void showDetailData(CircleDetailBean bean);

    void showDetailFail();

    /**
     * 结束刷新
     */
    void finishRefresh();

    /**
     * 显示异常信息
     */
    void showToast(String message);

    /**
     * 设置加入的结果
     */
    void setJoinResult(boolean bool);

    /**
     * 关闭Activity
     */
    void finishActivity();
}
