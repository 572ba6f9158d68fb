/*
 * Holds one tag type's display data (name, color, a status and a multiple-check flag) together
 * with its list of ClueTagItem entries, through plain getters and setters; toString renders every
 * field for logging.
 */
package cc.mirifen.sales.dto.tag;

import java.util.List;

public class ClueTagVo {
    private String tagTypeName;

    /**
     * Boxed Integer, so it stays null until set; no range is checked here.
     */
    private Integer multipleCheck;
    private List<ClueTagItem> tagItemList;
    private Integer status;
    private String color;

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public Integer getMultipleCheck() {
        return multipleCheck;
    }

    public void setMultipleCheck(Integer multipleCheck) {
        this.multipleCheck = multipleCheck;
    }

    public List<ClueTagItem> getTagItemList() {
        return tagItemList;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show up here and
     * in toString.
     */
    public void setTagItemList(List<ClueTagItem> tagItemList) {
        this.tagItemList = tagItemList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "ClueTagVo{" +
                "tagTypeName='" + tagTypeName + '\'' +
                ", multipleCheck=" + multipleCheck +
                ", tagItemList=" + tagItemList +
                ", status=" + status +
                ", color='" + color + '\'' +
                '}';
    }
}
