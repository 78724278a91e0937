// Stand-in for Umeng share (com.umeng.socialize), not served on Maven Central:
// a WeChat mini program to share: its fallback web URL, page path and program user name.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
