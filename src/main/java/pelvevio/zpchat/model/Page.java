package pelvevio.zpchat.model;

/**
 * The "page" object that GetContactHistory and GetChatHistory send beside Content (parsed with
 * fastjson). index is the page the server answered.
 */
public class Page {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
