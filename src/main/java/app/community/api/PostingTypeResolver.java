/*
 * Reads screen arguments from an Android Bundle: an int type stored under the SourceRetainedMarker
 * simple class name, a target user id, and a posting id. Type 5 is the default and also selects
 * the logged-in user from UserSession as the target.
 */
package app.community.api;

import android.os.Bundle;

import app.session.UserSession;
import app.community.ArgumentResolver;
import app.community.api.v0.SourceRetainedMarker;

public class PostingTypeResolver implements ArgumentResolver {

    @Override
    public int getIntentType(Bundle bundle) {
        // 5 is the fallback both for a null bundle and for a missing key.
        int type = 5;

        if (bundle != null) {
            // The key is the class's simple name, so the code that writes the argument must use
            // the same key.
            type = bundle.getInt(SourceRetainedMarker.class.getSimpleName(), 5);
        }

        return type;
    }

    @Override
    public String getTargetUserId(Bundle bundle) {
        // Stays null only when the bundle is null. With a bundle, the result is the current uid or
        // a string, possibly "".
        String targetUserId = null;

        if (bundle != null) {
            int type = bundle.getInt(SourceRetainedMarker.class.getSimpleName(), 5);

            // Type 5 targets the current user's uid; any other type reads the string under the
            // key "Integer", or "" if absent.
            switch (type) {
                case 5:
                    targetUserId = getCurrentUserId();
                    break;

                default:
                    targetUserId = bundle.getString(Integer.class.getSimpleName(), "");
                    break;
            }
        }

        return targetUserId;
    }

    @Override
    public String getContentId(Bundle bundle) {
        // A null bundle gives null, and a bundle without "postingId" gives "". Callers must handle
        // both.
        return bundle != null ? bundle.getString("postingId", "") : null;
    }

    @Override
    public String getCurrentUserId() {
        return UserSession.getCurrentUid();
    }

}
