// Stand-in for JMessage's user: its IM user name.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
