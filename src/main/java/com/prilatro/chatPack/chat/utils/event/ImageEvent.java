/*
 * Holds one int flag, fixed when constructed and read back through getFlag.
 */
package com.prilatro.chatPack.chat.utils.event;

/**
 * 图片事件实体类
 **/

public class ImageEvent {
    private int mFlag;

    public ImageEvent(int flag) {
        this.mFlag = flag;
    }

    public int getFlag() {
        return mFlag;
    }

}
