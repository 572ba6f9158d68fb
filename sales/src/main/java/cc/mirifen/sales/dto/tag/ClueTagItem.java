/*
 * Tag as offered for a clue, with id, name, colour string, a check flag and a status. check and
 * status are nullable Integers with no enforced range. Fields stay null until set, and the class
 * defines no toString or equality.
 */
package cc.mirifen.sales.dto.tag;

public class ClueTagItem {

    private Integer tagId;

    private String tagName;

    private String color;

    private Integer check;

    private Integer status;

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getCheck() {
        return check;
    }

    public void setCheck(Integer check) {
        this.check = check;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
