// Stand-in for a JShare platform (WeChat, QQ, ...): here only its name and the share-type constant the app uses.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
