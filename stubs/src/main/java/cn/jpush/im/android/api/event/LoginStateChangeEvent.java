// Stand-in for JMessage's login-state event; the IM stand-in never posts one.
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {
}
