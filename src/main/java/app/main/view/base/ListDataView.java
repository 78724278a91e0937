/*
 * View contract for list screens, adding a callback for when a data request finishes.
 */
package app.main.view.base;

import app.mvp.base.BaseView;

public interface ListDataView extends BaseView {
    void requestDataFinish();
}
