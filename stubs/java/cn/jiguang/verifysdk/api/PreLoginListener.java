// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central:
// told the pre-login result: code 7000 on success.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
