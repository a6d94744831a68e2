package pelvevio.zpchat.evnt;

/**
 * Asks the chat screen to send a message again (a failed bubble was tapped). Message and time
 * identify the pending bubble.
 */
public class SendMessageEvent {
    private String message;
    private String time;

    public SendMessageEvent(String message, String time) {
        this.message = message;
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
