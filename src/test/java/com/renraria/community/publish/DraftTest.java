package com.renraria.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.renraria.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.TestHost;

/** Drafts and the checks of the post editor: a draft saved on leaving is offered again; one not saved is gone. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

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
        assertEquals(editor.getString(R.string.community_PostPhotoEmptyToast), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.et_input_box)).setText("还没写完的草稿");
        TestHost.settle(850);
        leave(editor, editor.getString(R.string.community_PhotoSaveExitDialog));

        Activity again = PublishPostTest.openEditor();
        EditText box = again.findViewById(R.id.et_input_box);
        assertTrue(TestHost.await(() -> "还没写完的草稿".contentEquals(box.getText())));
        assertEquals("7/1500", ((android.widget.TextView) again.findViewById(R.id.tv_count_words)).getText().toString());
        TestHost.settle(850);
        leave(again, again.getString(R.string.community_PhotoNotSaveExitDialog));

        Activity third = PublishPostTest.openEditor();
        TestHost.settle(300);
        assertEquals("", ((EditText) third.findViewById(R.id.et_input_box)).getText().toString());
    }
}
