// Stand-in for JMessage's new-message event; the IM stand-in never posts one.
package cn.jpush.im.android.api.event;

public class MessageEvent {
}
