package app.community;

import app.mvp.base.BaseView;

/**
 * 类描述：社区vp视图接口
 */
public interface CommunityView extends BaseView {
}
