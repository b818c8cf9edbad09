package com.prilatro.chatPack.chat.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The IM conversation list. Without the IM service there are no conversations, so it shows the
 * empty text.
 */
public class ConversationListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无会话");
        return empty;
    }

    /**
     * Orders the conversations newest first; the list is always empty here.
     */
    public void sortConvList() {
    }
}
