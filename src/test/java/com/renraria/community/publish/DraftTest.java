/*
 * Covers drafts in the post editor with a user signed in. An editor given text and left through
 * the save choice shows that text again on the next open. An editor left through the not-save
 * choice opens empty the next time. A second test starts the editor by route, opens its leave
 * question and recreates the activity, then checks that no confirm dialog fragment is left.
 */
package com.renraria.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.CommunityConfirmDialogFragment;
import com.renraria.community.mvp.ui.ReleaseMomentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** Drafts and the checks of the post editor: a draft saved on leaving is offered again; one not saved is gone. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    /**
     * Taps back, waits for the leave question to show the given button text, taps that button and
     * waits for the editor to finish. The result of that last wait is not checked.
     */
    static void leave(Activity editor, String button) {
        editor.findViewById(R.id.iv_back).performClick();
        assertTrue(TestHost.await(() -> TestHost.findText(editor, button) != null));
        TestHost.findText(editor, button).performClick();
        TestHost.await(editor::isFinishing);
    }

    @Test
    public void aSavedDraftIsRestoredOnTheNextOpenAndAnUnsavedOneIsNot() throws Exception {
        PublishSupport.signIn();
        Activity editor = PublishPostTest.openEditor();
        editor.findViewById(R.id.tv_release).performClick();
        TestHost.settle(100);
        // Releasing with an empty box shows the empty-post toast first.
        assertEquals(editor.getString(R.string.community_PostPhotoEmptyToast), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.et_input_box)).setText("还没写完的草稿");
        TestHost.settle(850);
        leave(editor, editor.getString(R.string.community_PhotoSaveExitDialog));

        Activity again = PublishPostTest.openEditor();
        EditText box = again.findViewById(R.id.et_input_box);
        assertTrue(TestHost.await(() -> "还没写完的草稿".contentEquals(box.getText())));
        // The draft has 7 characters, shown as 7/1500.
        assertEquals("7/1500", ((android.widget.TextView) again.findViewById(R.id.tv_count_words)).getText().toString());
        TestHost.settle(850);
        leave(again, again.getString(R.string.community_PhotoNotSaveExitDialog));

        Activity third = PublishPostTest.openEditor();
        TestHost.settle(300);
        // The draft was left without saving, so the third editor opens with an empty box.
        assertEquals("", ((EditText) third.findViewById(R.id.et_input_box)).getText().toString());
    }

    @Test
    public void theLeaveQuestionClosesWhenTheEditorIsRecreated() {
        PublishSupport.signIn();
        ARouter.getInstance().build("/community4/path_release_post").navigation(RuntimeEnvironment.getApplication());
        // nextController returns the started editor as a controller, so the test can recreate it.
        ActivityController<ReleaseMomentActivity> editor = TestHost.nextController(ReleaseMomentActivity.class);
        ((EditText) editor.get().findViewById(R.id.et_input_box)).setText("旋转前的草稿");
        TestHost.settle(850);
        editor.get().findViewById(R.id.iv_back).performClick();
        String save = editor.get().getString(R.string.community_PhotoSaveExitDialog);
        assertTrue(TestHost.await(() -> TestHost.findText(editor.get(), save) != null));
        // a rotation rebuilds the question without the editor's buttons: it closes rather than stay with dead ones
        editor.recreate();
        TestHost.settle(100);
        // Every fragment left after recreation is checked, so any confirm dialog still attached
        // fails the test.
        for (Fragment shown : editor.get().getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof CommunityConfirmDialogFragment);
        }
    }
}
