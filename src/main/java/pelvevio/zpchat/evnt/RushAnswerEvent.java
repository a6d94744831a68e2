package pelvevio.zpchat.evnt;

/**
 * Result of a rush-answer request reported by the chat page: code 0 means the question was won;
 * the text is shown to the user in any case.
 */
public class RushAnswerEvent {
    private int code;
    private String codeString;

    public RushAnswerEvent(int code, String codeString) {
        this.code = code;
        this.codeString = codeString;
    }

    public int getCode() {
        return code;
    }

    public String getCodeString() {
        return codeString;
    }
}
