/*
 * Lists the user's comment messages in pages and lets the user reply to a comment or open the
 * product or post it belongs to. The refresh and load-more callbacks both go through requestData,
 * which builds a MessageCommentListReq for the presenter. The presenter answers through
 * setPageListData, showNoData and showCommentResult. Paging state lives in page and lastmessageid:
 * a refresh resets both, and each delivered page advances page and stores its last item's
 * messageid as the cursor for the next load. Tapping an item opens an action menu through
 * DialogHelper, whose reply action opens a CommentDialog that sends its text to the presenter.
 */
package com.renraria.user.mvp.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.session.UserSession;
import app.util.ProductRouter;
import app.core.base.util.toast.ToastUtils;
import app.user.adapter.MessageCommentAdapter;
import app.message.view.MessageCommentView;
import app.user.dialog.DialogHelper;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.mvp.community.bean.ReplyOperationType;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageCommentBean;
import com.renraria.user.mvp.bean.request.MessageCommentListReq;
import com.renraria.user.mvp.presenter.message.MessageCommentListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/message4/path_message_comment_list")
public class MessageCommentListActivity extends BaseRefreshActivity<MessageCommentListPresenter> implements MessageCommentView {
    public MessageCommentListReq req;
    public MessageCommentAdapter adapter;
    /**
     * Kept so that showCommentResult can close the reply input after a successful send.
     */
    public CommentDialog mCommentDialog;
    /**
     * Next page to request, starting at 1 and advanced once for each page delivered.
     */
    public int page = 1;
    /**
     * Message id of the last item received, sent with load-more requests as the paging cursor; it
     * is null before the first page.
     */
    public String lastmessageid;

    public RecyclerView mRvList;
    public TextView mTvNoData;

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_message_comment_list;
    }

    @Override
    public void initData() {
        // Placeholder request with 20 items per page; requestData replaces it before any request
        // is sent.
        req = new MessageCommentListReq(page, 20, lastmessageid);
        adapter = new MessageCommentAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        autoRefresh();
    }

    @Override
    public void initAction() {
        adapter.setOnItemClickListener2((holder, position, item) -> {
            int targetType = item.getTargettype();
            // Target type 3 is handled as a product and 1 as a post; any other value ignores the
            // tap.
            if (targetType == 3) {
                clickProduct(position, item);
            } else if (targetType == 1) {
                clickPosting(position, item);
            }
        });
        adapter.setOnItemChildClickListener((view, holder, position, item) -> {
            // Only the avatar and username children open the commenter's home page.
            if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_username) {
                ARouter.getInstance().build("/community2/path_personal_home_page")
                        .withString("uid", item.getUserid())
                        .navigation(this);
            }
        });
    }

    @Override
    public void initContentView() {
        setTitle(R.string.message_comment);
        mRvList = findViewById(R.id.rv_list);
        mTvNoData = findViewById(R.id.tv_noData);
        mTvNoData.setText(getResources().getString(R.string.message_empty_comment));
    }

    private void clickProduct(int position, MessageCommentBean item) {
        DialogHelper.showMessageCommentDialog(getSupportFragmentManager(), v -> {
            // The reply is addressed to the other comment's id, not the message id, and uses the
            // item's target type as the comment type.
            makeComment(position, item.getNickname(), item.getOthercommentid(), item.getUserid(), item.getTargettype());
        }, v -> ProductRouter.openProductDetail(item.getTargetid(), item.getProducttype()));

    }

    private void clickPosting(int position, MessageCommentBean item) {
        // A nonzero status is treated as a deleted post: a toast is shown and no menu opens.
        if (item.getStatus() != 0) {
            ToastUtils.showMessage(getResources().getString(R.string.post_deleted_toast_desc));
            return;
        }
        DialogHelper.showMessageCommentDialog(getSupportFragmentManager(), v -> {
            makeComment(position, item.getNickname(), item.getOthercommentid(), item.getUserid(), item.getTargettype());
        }, v -> viewPostingNews(item));

    }

    /**
     * 查看帖子动态
     */
    private void viewPostingNews(MessageCommentBean item) {
        // Postingtype 0 opens the post detail; any other value opens the video detail with type 0.
        if (item.getPostingtype() == 0) {
            ARouter.getInstance().build("/community5/path_to_community_posting_detail").withString("postingId", item.getTargetid()).navigation();
        } else {
            ARouter.getInstance().build("/community6/path_to_community_posting_video_detail").withString("postingId", item.getTargetid()).withInt("type", 0).navigation();
        }
    }

    private void makeComment(int position, String nickname, String targetid, String userid, int targettype) {
        String currentUid = UserSession.getCurrentUid();
        // Replying to one's own comment is refused with a toast before any dialog is created.
        if (currentUid.equals(userid)) {
            ToastUtils.showMessage(getResources().getString(R.string.comment_self_comment_action));
            return;
        }
        mCommentDialog = CommentDialog.newInstance();
        mCommentDialog.setHintText("回复：" + nickname);
        mCommentDialog.show(getSupportFragmentManager(), (sendView, content) -> {
            ReplyReq replyReq = new ReplyReq().setTargetid(targetid).setOperationtype(ReplyOperationType.REPLY).setCommenttype(targettype).setContent(content);
            getPresenter().makeComment(replyReq, position);
        });
    }


    @Override
    public void showCommentResult(boolean isSuccess) {
        // On failure the reply dialog stays open; on success a toast is shown and the dialog is
        // dismissed if one was created.
        if (!isSuccess) {
            return;
        }
        ToastUtils.showMessageRes(R.string.reply_success);
        if (null != mCommentDialog) {
            mCommentDialog.dismissAllowingStateLoss();
        }
    }

    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            lastmessageid = "";
            // Load more stays off during a refresh until setPageListData turns it back on.
            setEnableLoadMore(false);
        }
        req.setPage(page);
        // A refresh request carries no cursor, while load more sends the saved lastmessageid with
        // the current page.
        if (isRefresh)
            req = new MessageCommentListReq(page, 20);
        else req = new MessageCommentListReq(page, 20, lastmessageid);
        getPresenter().getMessageCommentListData(req);
    }


    @Override
    public void clearData() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return adapter.getItems().size();
    }

    @Override
    public void setPageListData(List<MessageCommentBean> pageList) {
        if (null != pageList && pageList.size() > 0) {
            int lastPosition = pageList.size() - 1;
            lastmessageid = pageList.get(lastPosition).getMessageid();
        }
        page = page + 1;
        showNoData(false);
        setEnableLoadMore(true);
        adapter.addItems(pageList);
        // The inserted range starts where the new items begin: with 20 rows already shown and 20
        // added, getItemCount() is 40, so the range covers positions 20 to 39.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - pageList.size(), pageList.size());
    }

    @Override
    public void showNoData(boolean isNull) {
        if (isNull) {
            // Views are swapped only when the wanted one is currently GONE, so repeated calls with
            // the same flag change nothing.
            if (mTvNoData.getVisibility() == View.GONE) {
                mTvNoData.setVisibility(View.VISIBLE);
                mRvList.setVisibility(View.GONE);
            }
        } else {
            if (mRvList.getVisibility() == View.GONE) {
                mRvList.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }
}
