// Stand-in for JPush (cn.jpush.android), not served on Maven Central:
// the result of an alias or tag operation. The stand-in never sends one.
package cn.jpush.android.api;

public class JPushMessage {
}
