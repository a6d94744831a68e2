package pelvevio.zpchat.evnt;

import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.SendMsgInfo;

/**
 * Event between the chat page (ChatService's WebView) and the screens. The type says what
 * happened or what to do: 1 message received, 2 friend request received, 3 request handled,
 * 4 message sent, 5 reconnecting, 6 reconnected, 7 image posted, 8 send a message, 9 add a friend,
 * 10 answer a friend request, 11 rush-answer a question, 12 chat service stopped.
 */
public class H5Event {
    private int type;
    /**
     * The received or acknowledged message (types 1 and 4).
     */
    private ChatMessage chatMessage;
    /**
     * What to send to the page (types 8, 9 and 10).
     */
    private SendMsgInfo sendMsgInfo;
    /**
     * The question to rush-answer (type 11); 0 means none.
     */
    private int msgId;

    public H5Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public SendMsgInfo getSendMsgInfo() {
        return sendMsgInfo;
    }

    public void setSendMsgInfo(SendMsgInfo sendMsgInfo) {
        this.sendMsgInfo = sendMsgInfo;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
