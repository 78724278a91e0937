/*
 * Runs the product search entry screen: a search box, a hot keyword list from the presenter, and a
 * search history saved in CacheStore under SEARCH_RECORD as one string joined by "#@#". initData
 * focuses the box, fills it with any routed keyword, asks for hot keywords, loads history and
 * opens the soft keyboard 300 ms later. Every search, whether typed, a history tap or a hot tap,
 * ends in jumpToResultPage, which opens the result route and finishes this screen; a hot keyword
 * with link type 2 opens a web route instead. Only typed searches are saved to history, at its
 * front.
 */
package com.renraria.product.mvp.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.widgets.tagflowlayout.FlowLayout;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.presenter.ProductSearchPresenter;

import app.util.SystemUtil;
import com.jakewharton.rxbinding3.widget.RxTextView;
import app.util.cache.CacheStore;
import app.core.base.util.toast.ToastUtils;
import product.view.HotSearchView;
import product.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/product4/path_product_search")
public class ProductSearchActivity extends BaseMvpActivity<ProductSearchPresenter> implements HotSearchView, View.OnClickListener,
        TextView.OnEditorActionListener {

    public static final String SEARCH_RECORD = "searchRecord";
    public EditText mEtSearch;
    public TextView mTvCancel;
    public FlowLayout mFLHistorySearch;
    public FlowLayout mFLHotSearch;
    public Group mGroupSearchRecord;
    public Group mGroupHotSearch;
    public ImageView mIvClear;
    public ImageView mIvClearSearchInput;
    /**
     * Keyword of the current search, set by typing or by a tap; etSearchResult reads it after
     * onEditorAction has stored the trimmed text here.
     */
    public String keyword;
    /**
     * Link data of the first hot keyword, whose text becomes the hint; onEditorAction uses it when
     * the box is empty.
     */
    public String firstHotLink;
    public int firstHotLinkType;
    /**
     * History entries are joined with this when saved and split on it when loaded.
     */
    public String splitStr = "#@#";
    /**
     * History held in memory, newest first; getHistoryData replaces it with the cached list when
     * that is non-empty.
     */
    public List<String> mHistoryDataList = new ArrayList<>();
    /**
     * Used only for the delayed keyboard task, and cancelled in finish.
     */
    private final Timer mKeyboardTimer = new Timer();
    @Autowired(name = "keyword")
    public String mKeyword;

    @Override
    public void setupFirstHotSearch(HotSearchKeywordBean firstBean) {
        // Only the hint changes here; the keyword field and the box text are left as they are.
        String keyword = firstBean.getKeyword();
        firstHotLinkType = firstBean.getLinktype();
        firstHotLink = firstBean.getLink();
        mEtSearch.setHint(keyword);
    }

    @Override
    public void beforeInitView() {
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void setupHotSearch(List<HotSearchKeywordBean> list) {
        displayHotKeywordView(list);
    }

    /**
     * Rebuilds the whole hot list on each call, and a null list leaves it empty; each chip keeps
     * its index as a tag so the click handler can find its bean.
     */
    private void displayHotKeywordView(List<HotSearchKeywordBean> list) {
        mFLHotSearch.removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_search_keyword, mFLHotSearch, false);
            TextView tvSearchKeyword = view.findViewById(R.id.tv_search_keyword);
            // A null entry still gets a chip with the layout's default text; tapping it does
            // nothing, because the bean check below fails.
            if (list.get(i) != null) {
                tvSearchKeyword.setText(list.get(i).getKeyword());
            }
            tvSearchKeyword.setTag(i);
            tvSearchKeyword.setOnClickListener(view1 -> {
                // The list is redrawn before the tap is handled; the tapped view still holds its
                // tag, so the lookup below still works.
                displayHotKeywordView(list);
                int position = (int) view1.getTag();
                HotSearchKeywordBean bean = list.get(position);
                if (bean != null) {
                    keyword = bean.getKeyword();
                    mEtSearch.setText(keyword);
                    mEtSearch.setSelection(keyword.length());
                    // A tapped hot keyword follows the same link-type rules as an empty-box
                    // search, using this item's own type and link.
                    etSearchResultNoKeyWord(bean.getLinktype(), bean.getLink(), bean.getKeyword());
                }
            });
            mFLHotSearch.addView(view);
        }
    }

    private void displayHistoryKeywordView(List<String> list) {
        mFLHistorySearch.removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_search_keyword, mFLHistorySearch, false);
            TextView tvSearchKeyword = view.findViewById(R.id.tv_search_keyword);
            tvSearchKeyword.setText(list.get(i));
            tvSearchKeyword.setTag(i);
            tvSearchKeyword.setOnClickListener(view1 -> {
                // Tapping a history entry does not reorder or save history; it only opens results
                // for that keyword.
                displayHistoryKeywordView(list);
                int position = (int) view1.getTag();
                keyword = list.get(position);
                mEtSearch.setText(keyword);
                mEtSearch.setSelection(keyword.length());
                jumpToResultPage(keyword);
            });
            mFLHistorySearch.addView(view);
        }
    }

    @Override
    public void setIsVisibleHotSearchKeyword(int visibility) {
        mGroupHotSearch.setVisibility(visibility);
    }

    @Override
    public void finish() {
        // The timer is cancelled first so a pending keyboard task cannot run after the screen
        // closes; the exit animation is set after super.finish so it applies to this close.
        mKeyboardTimer.cancel();
        super.finish();
        SystemUtil.hideKeyboard(mEtSearch);
        overridePendingTransition(R.anim.hold, R.anim.out_up_to_bottom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    public void initAction() {
        // The subscription is passed to the presenter's addDisposable; the clear-input icon shows
        // only while the box holds text.
        getPresenter().addDisposable(RxTextView.textChanges(mEtSearch).subscribe(sequence ->
                mIvClearSearchInput.setVisibility(TextUtils.isEmpty(sequence) ? View.GONE : View.VISIBLE)));
        mEtSearch.setOnEditorActionListener(this);
        mTvCancel.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mIvClearSearchInput.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mEtSearch.requestFocus();
        // A routed keyword only fills the box with the cursor at its end; no search starts on its
        // own.
        if (!TextUtils.isEmpty(mKeyword)) {
            mEtSearch.setText(mKeyword);
            mEtSearch.setSelection(mKeyword.length());
        }
        getPresenter().hotSearch();

        getHistoryData();
    }

    private void getHistoryData() {
        String recordStr = CacheStore.getString(SEARCH_RECORD);
        // Splitting on the separator turns "shoes#@#bag" into [shoes, bag]; an empty cached string
        // leaves the list empty, which hides the history group.
        if (recordStr.length() > 0) {
            String[] recordArr = recordStr.split(splitStr);
            mHistoryDataList = new ArrayList<>(Arrays.asList(recordArr));
        }
        if (mHistoryDataList.size() > 0) {
            removeOverData(mHistoryDataList);

            displayHistoryKeywordView(mHistoryDataList);
            mGroupSearchRecord.setVisibility(View.VISIBLE);
        } else {
            mGroupSearchRecord.setVisibility(View.GONE);
        }

        //软件盘弹起
        InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.getAppContext().getSystemService(INPUT_METHOD_SERVICE);
        // The task runs 300 ms later on the Timer's own thread, not the main thread, and calls
        // both showSoftInput and toggleSoftInput on the focused box.
        mKeyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }, 300);
    }

    @Override
    public void initView() {
        mEtSearch = findViewById(R.id.et_search);
        mTvCancel = findViewById(R.id.tv_cancel);
        mFLHistorySearch = findViewById(R.id.fl_history_search);
        mGroupSearchRecord = findViewById(R.id.group_belong_set);
        mFLHotSearch = findViewById(R.id.fl_hot_search);
        mGroupHotSearch = findViewById(R.id.group_hot_search);
        mIvClear = findViewById(R.id.iv_clear);
        mIvClearSearchInput = findViewById(R.id.iv_clear_search_input);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_cancel) {
            onBackPressed();
        } else if (id == R.id.iv_clear) {
            SystemUtil.hideKeyboard(mEtSearch);
            // History is cleared only when the dialog's callback runs, not when the icon is
            // tapped.
            DialogHelper.showClearSearchDialog(getSupportFragmentManager(), dialog -> ProductSearchActivity.this.onClear());
        } else if (id == R.id.iv_clear_search_input) {
            mEtSearch.setText("");
        }
    }

    private void onClear() {
        mGroupSearchRecord.setVisibility(View.GONE);
        mHistoryDataList.clear();
        mFLHistorySearch.removeAllViews();
        // Saving an empty string makes the next getHistoryData treat history as empty.
        CacheStore.putString(SEARCH_RECORD, "");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = mEtSearch.getText().toString().trim();
            String et_hint = (String) mEtSearch.getHint();
            if (TextUtils.isEmpty(keyword)) { //本次搜索的结果keyword为空的时候
                // With both the box and the hint empty, the keyboard is just closed and the screen
                // stays open.
                if (TextUtils.isEmpty(et_hint)) { //说明热门搜索关键字为空，同时输入内容也为空
                    SystemUtil.hideKeyboard(mEtSearch);
                    return true;
                }
                // The hint text is searched with the first hot item's link data: with hint "X" and
                // link type 1, results for "X" open.
                etSearchResultNoKeyWord(firstHotLinkType, firstHotLink, et_hint); //跳转到热搜
            } else {
                etSearchResult();
            }
            return true;
        }
        return false;
    }

    /*
     * 输入框里关键词为空的情况，点击搜索按钮
     * */
    private void etSearchResultNoKeyWord(int firstHotLinkType, String firstHotLink, String hintKeyword) {
        SystemUtil.hideKeyboard(mEtSearch);

        // 1 搜索结果 2 链接
        if (firstHotLinkType == 1) {
            jumpToResultPage(hintKeyword);
        } else if (firstHotLinkType == 2) {
            ARouter.getInstance().build("/base1/path_web").withString("url", firstHotLink).navigation();
        }
    }

    private void etSearchResult() {
        SystemUtil.hideKeyboard(mEtSearch);
        if (!TextUtils.isEmpty(keyword)) {
            // At most nine existing entries are rewritten to the cache when a new keyword is added,
            // or ten when the keyword is already present. Either way, the cache holds ten.
            boolean isExist = mHistoryDataList.contains(keyword);
            int maxHistorySize = isExist ? 10 : 9;
            String recordStr = "";
            // Example with history [a, b, c]: typing "b" writes "#@#a#@#b#@#c" and leaves the list
            // as it is, so b keeps its place; typing "d" builds the same string and then puts d
            // first below.
            for (int i = 0; i < mHistoryDataList.size() && i < maxHistorySize; i++) {
                String s = mHistoryDataList.get(i);
                if (TextUtils.equals(keyword, s)) {
                    isExist = true;
                }
                recordStr += splitStr + s;

            }
            if (!isExist) {
                recordStr = splitStr + keyword + recordStr;//保存在首部
                mHistoryDataList.add(0, keyword);
            }
            // Every entry was written with a leading separator, so cutting the first one off
            // stores "d#@#a#@#b#@#c".
            CacheStore.putString(SEARCH_RECORD, recordStr.substring(splitStr.length()));
            removeOverData(mHistoryDataList);

            //历史搜索记录
            displayHistoryKeywordView(mHistoryDataList);
            // The group is shown because the list now holds at least the searched keyword.
            mGroupSearchRecord.setVisibility(View.VISIBLE);

            //调转到搜索结果界面
            jumpToResultPage(keyword);
        } else {
            ToastUtils.show(getString(R.string.please_input_search_content));
        }
    }

    /**
     * Each successful search path ends here, so the finish override cancels the timer, hides the
     * keyboard and plays the exit animation.
     */
    private void jumpToResultPage(String keyword) {
        SystemUtil.hideKeyboard(mEtSearch);
        ARouter.getInstance().build("/product3/path_product_search_result")
                .withString("keyword",
                        keyword)
                .navigation();

        // This screen closes once the results open, so going back from the results does not return
        // here.
        finish();
    }

    public void removeOverData(List<String> historyData) {
        int maxHistorySize = 10;
        if (historyData.size() > 0) {
            for (int i = maxHistorySize; i < historyData.size(); i++) {
                historyData.remove(i);
            }
        }
    }
}
