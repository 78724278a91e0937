// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central:
// told the login result: code 6000 with the login token as content on success.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
