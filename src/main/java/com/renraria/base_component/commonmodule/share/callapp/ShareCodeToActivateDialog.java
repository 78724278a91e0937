/*
 * Shows a bottom dialog with four app buttons and an optional poster button. Each app button opens
 * a CallOtherAppDialog as a child fragment with secondTitle, content, a formatted button label, a
 * small icon and a type code. The poster button opens a SharePosterDialog with the poster string.
 * Arguments are packed in newInstance and unpacked in onCreate, which runs before initView reads
 * poster.
 */
package com.renraria.base_component.commonmodule.share.callapp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.R;
import com.renraria.base_component.dialog.BaseDialogFragment;

import app.util.ResourceUtil;

/**
 * 分享码到其他app的弹窗
 */

public class ShareCodeToActivateDialog extends BaseDialogFragment implements View.OnClickListener {

    public ImageView mIvClose;
    public TextView mTvTitle;
    public ImageView mIvWeChat;
    public ImageView mIvQq;
    public ImageView mIvWhatsapp;
    public ImageView mIvTelegram;
    public ImageView mIvSharePoster;

    public String bottomTitle;
    public String secondTitle;
    public String content;
    public String poster;//海报图片url/base64

    /**
     * bottomTitle becomes the visible title here; secondTitle and content are passed on to the
     * CallOtherAppDialog opened by an app button.
     */
    public static ShareCodeToActivateDialog newInstance(String bottomTitle, String secondTitle, String content, String poster) {
        ShareCodeToActivateDialog shareCodeToActivateDialog = new ShareCodeToActivateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("bottomTitle", bottomTitle);
        bundle.putString("secondTitle", secondTitle);
        bundle.putString("content", content);
        bundle.putString("poster", poster);
        shareCodeToActivateDialog.setArguments(bundle);
        return shareCodeToActivateDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_code_to_activate;
    }

    @Override
    public void initAction() {
        mIvClose.setOnClickListener(this);
        mIvWeChat.setOnClickListener(this);
        mIvQq.setOnClickListener(this);
        mIvWhatsapp.setOnClickListener(this);
        mIvTelegram.setOnClickListener(this);
        mIvSharePoster.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTvTitle.setText(bottomTitle);
    }

    @Override
    public void initView(View view) {
        mIvClose = view.findViewById(R.id.iv_close);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvWeChat = (ImageView) view.findViewById(R.id.iv_weChat);
        mIvQq = (ImageView) view.findViewById(R.id.iv_qq);
        mIvWhatsapp = (ImageView) view.findViewById(R.id.iv_whatsapp);
        mIvTelegram = (ImageView) view.findViewById(R.id.iv_telegram);
        mIvSharePoster = (ImageView) view.findViewById(R.id.iv_sharePoster);

        // When poster is null or empty, both the poster button and its label are hidden, so the
        // poster click branch cannot be reached.
        mIvSharePoster.setVisibility(TextUtils.isEmpty(poster) ? View.GONE : View.VISIBLE);
        View shareTitle = view.findViewById(R.id.tv_sharePosterText);
        shareTitle.setVisibility(TextUtils.isEmpty(poster) ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.iv_weChat) {
            // The type codes 0, 2, 4 and 5 passed here are the values that CallOtherAppDialog's
            // click handler maps to AppLauncher methods.
            callOtherApp(R.string.weixin, R.drawable.icon_small_white_weixin, 0);
        } else if (v.getId() == R.id.iv_qq) {
            callOtherApp(R.string.qq, R.drawable.icon_small_white_qq, 2);
        } else if (v.getId() == R.id.iv_whatsapp) {
            callOtherApp(R.string.whatsapp, R.drawable.icon_small_white_whatsapp, 4);
        } else if (v.getId() == R.id.iv_telegram) {
            callOtherApp(R.string.telegram, R.drawable.icon_small_white_telegram, 5);
        } else if (v.getId() == R.id.iv_sharePoster) {
            sharePoster();
        }
    }

    private void sharePoster() {
        // The poster dialog uses the child fragment manager, so it is tied to this dialog's
        // lifecycle.
        SharePosterDialog.newInstance(poster).show(getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            bottomTitle = bundle.getString("bottomTitle");
            secondTitle = bundle.getString("secondTitle");
            content = bundle.getString("content");
            poster = bundle.getString("poster");
        }
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager, ShareCodeToActivateDialog.class.getSimpleName());
    }

    @Override
    public int getDialogStyle() {
        // Uses the base class's bottom style for this dialog.
        return STYLE_BOTTOM;
    }

    /**
     * appName is a string resource id; its text fills the goClientAndPasteToFriends template to
     * make the button label. The paste dialog is shown through the child fragment manager, like
     * the poster dialog.
     */
    private void callOtherApp(int appName, int drawableResId, int pasteType) {
        CallOtherAppDialog.newInstance(secondTitle, content, String.format(ResourceUtil.getStringById(R.string.goClientAndPasteToFriends),
                ResourceUtil.getStringById(appName)), drawableResId, pasteType).show(getChildFragmentManager());
    }
}
