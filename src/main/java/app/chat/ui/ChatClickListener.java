/*
 * Handles a tap on a chat row. It builds a ChatDataSetup from the captured chat id, title and
 * userId and passes it, with the captured flag, to the host's onChat callback.
 */
package app.chat.ui;

import android.view.View;

import com.mobile.whitelabel.models.messages.ChatData;
import com.mobile.whitelabel.models.messages.ChatDataSetup;
import com.mobile.whitelabel.models.messages.chat.Chat;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChatClickListener implements View.OnClickListener {

    public final ScreenState host;

    public final Chat chat;

    public final String title;

    /**
     * Holds the constructor's url argument, which becomes the first ChatData argument on each
     * click.
     */
    public final String userId;

    public final boolean flag;

    public ChatClickListener(ScreenState screenStateInstance, Chat chat, String chatTitle, String url, boolean shouldLaunch) {
        this.host = screenStateInstance;
        this.chat = chat;
        this.title = chatTitle;
        this.userId = url;
        this.flag = shouldLaunch;
    }

    @Override
    public final void onClick(View view) {
        Function2 function1 = this.host.onChat;
        Chat chatInstance = this.chat;
        // The ChatData boolean is true exactly when this participant list is empty.
        List<?> participantsList = chatInstance.getParticipants();
        ChatData newChatData = new ChatData(userId, participantsList.isEmpty(), null, null, 12, null);
        ChatDataSetup createRequest = new ChatDataSetup(chatInstance.getId(), null, title, newChatData, 2, null);
        function1.invoke(createRequest, Boolean.valueOf(flag));
    }

}
