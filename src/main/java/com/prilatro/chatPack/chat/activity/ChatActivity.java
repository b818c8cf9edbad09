package com.prilatro.chatPack.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The IM chat screen. Chat needs the IM service, which is not available: the screen says so and
 * closes.
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "聊天功能暂不可用", Toast.LENGTH_SHORT).show();
        finish();
    }
}
