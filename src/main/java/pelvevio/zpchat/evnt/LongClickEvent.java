package pelvevio.zpchat.evnt;

/**
 * Long press on a friend group header; carries the group's class id.
 */
public class LongClickEvent {
    private String classId;

    public LongClickEvent(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }
}
