/*
 * Carries one tag record: an id, a name, a sort value and a deleted flag, each behind a plain
 * getter and setter with no checks.
 */
package pelvevio.zpchat.model;

public class PersonalNewsTagBean {

    private int Id;
    private String TagName;
    /**
     * Stored as given; this class does no ordering itself, so any sorting by Sort happens in the
     * caller.
     */
    private int Sort;
    private boolean IsDeleted;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }
}
