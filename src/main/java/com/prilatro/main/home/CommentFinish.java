/*
 * Declares one callback that takes two strings, a type and a voucher id.
 */
package com.prilatro.main.home;

public interface CommentFinish {
    public   void commentsendFinish(String type, String voucherId);
}
