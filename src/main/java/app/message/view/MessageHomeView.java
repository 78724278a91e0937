package app.message.view;

import com.renraria.user.mvp.bean.message.MessageHomeBean;
import com.renraria.user.mvp.bean.message.MessageSystemAndActiveBean;

import app.mvp.base.BaseView;

/**
 * Receives the counts data for the message home screen: one home bean, and system and activity
 * beans.
 */
public interface MessageHomeView extends BaseView {
    void setMessageHomeNum(MessageHomeBean messageHomeBean);

    void setMessageSystemNum(MessageSystemAndActiveBean systemBean);

    void setMessageActiveNum(MessageSystemAndActiveBean activeBean);
}
