/*
 * Lets the user pick a country or area code from a list and returns it to the caller. The first
 * load comes from autoRefresh, and after that pull-to-refresh is switched off. The search icon
 * swaps in a search title bar and reloads in search mode, and cancel swaps back and reloads the
 * full list. Tapping a row sets RESULT_OK with a "code" prefixed by "+" and a "name", then
 * finishes.
 */
package com.renraria.user.mvp.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.login.SelectAreaBean;
import com.renraria.user.mvp.presenter.login.SelectAreaPresenter;

import app.user.adapter.SelectAreaAdapter;
import app.user.view.login.SelectAreaView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/user3/path_select_area")
public class SelectAreaActivity extends BaseRefreshActivity<SelectAreaPresenter>
    implements View.OnClickListener, SelectAreaView {

  public ConstraintLayout mClNormalTitle;
  public ConstraintLayout mClSearchTitle;
  public EditText mEtSearch;
  public RecyclerView mRvList;

  public SelectAreaAdapter adapter;
  public Disposable subscribe;

  @Override
  public boolean isShowTitleBar() {
    return false;
  }

  @Override
  public int getRefreshHeaderResource() {
    return R.layout.header_select_area;
  }

  @Override
  public int getRefreshContentResource() {
    return R.layout.activity_select_area;
  }

  @Override
  public void initAction() {
    findViewById(R.id.iv_title_left).setOnClickListener(this);
    findViewById(R.id.iv_title_right).setOnClickListener(this);
    findViewById(R.id.tv_cancelSearch).setOnClickListener(this);

    // Each emission from the search field reloads the list as a search for that text. The
    // subscription is disposed in onDestroy. The field's initial empty text is no search: it
    // would race the first load and could empty the list after it arrived.
    subscribe = RxTextView.textChanges(mEtSearch)
            .skipInitialValue()
            .debounce(1L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(charSequence -> getPresenter().getData(true, String.valueOf(charSequence)));

    // initData must already have created adapter when this runs. The code comes back with a
    // leading "+", so a row code "1" is returned as "+1", which is the form the login screen puts
    // straight into its area field.
    adapter.setOnItemClickListener2((parent, position, item) -> {
      String code = item.getCode();
      String name = item.getName();
      Intent intent = new Intent();
      intent.putExtra("code", "+" + code);
      intent.putExtra("name", name);
      setResult(RESULT_OK,intent);
      finish();
    });
  }

  @Override
  public void initContentView() {
    mClNormalTitle = findViewById(R.id.cl_normalTitle);
    mClSearchTitle = findViewById(R.id.cl_searchTitle);
    mEtSearch = findViewById(R.id.et_search);
    mRvList = findViewById(R.id.rv_list);

    setHeaderInsetStart(44f);
  }

  @Override
  public void initData() {
    adapter = new SelectAreaAdapter();
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(adapter);

    // The first data comes from this refresh rather than from a direct presenter call.
    autoRefresh();
  }
  /**
   * Each switch also reloads: search mode with an empty keyword, or the full list otherwise. The
   * title bars use INVISIBLE rather than GONE, so the swap keeps their layout space.
   */
  private void setTitleStatus(boolean isSearch) {
    mClNormalTitle.setVisibility(isSearch ? View.INVISIBLE : View.VISIBLE);
    mClSearchTitle.setVisibility(isSearch ? View.VISIBLE : View.INVISIBLE);
    if (isSearch) {
      showSoftInputFromWindow(mEtSearch);
    } else {
      hideKeyboard();
    }
    getPresenter().getData(isSearch, "");
  }

  @Override
  public void setData(List<SelectAreaBean> data) {
    // Replaces the items rather than appending, so each search or reload shows only the latest
    // data. The list is cleared even when the result is empty.
    adapter.clearItems();
    adapter.addItems(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void finishRefreshAndLoadMore() {
    super.finishRefreshAndLoadMore();
    // Pull-to-refresh is disabled once the first load completes. After that, data changes only
    // through search text and title toggles.
    setEnableRefresh(false);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_title_left) {
      onBackPressed();
    } else if (id == R.id.iv_title_right) {
      setTitleStatus(true);
    } else if (id == R.id.tv_cancelSearch) {
      setTitleStatus(false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (subscribe != null) {
      subscribe.dispose();
    }
  }

  @Override
  public void onLoadMoreListener(RefreshLayout refreshLayout) {

  }

  @Override
  public void onRefreshListener(RefreshLayout refreshLayout) {
    // Search off with a null keyword asks for the full list.
    getPresenter().getData(false,null);
  }
}
