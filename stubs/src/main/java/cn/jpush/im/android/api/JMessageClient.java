// Stand-in for the JMessage (IM) SDK: IM is not available here; nothing is unread, and the blacklist calls
// answer a non-zero code.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class JMessageClient {
    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "IM is not available";

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    public static void logout() {
    }

    public static void getBlacklist(GetBlacklistCallback callback) {
        callback.gotResult(NOT_AVAILABLE, NOT_AVAILABLE_MSG, new ArrayList<UserInfo>());
    }

    public static void addUsersToBlacklist(List<String> usernames, BasicCallback callback) {
        callback.gotResult(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
    }

    public static void delUsersFromBlacklist(List<String> usernames, BasicCallback callback) {
        callback.gotResult(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
    }
}
