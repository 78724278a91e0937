// Stand-in for JPush (cn.jpush.android), not served on Maven Central:
// a custom (in-app) message push, as given to JPushMessageReceiver.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
