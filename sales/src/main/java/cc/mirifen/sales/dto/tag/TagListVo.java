/*
 * Carries a tag type's listing data: its id and name, who created it and when, color, status,
 * multiple-check flag and a list of TagListItem entries. Each field is set and read through its
 * own accessor pair, and toString prints them all, with strings quoted and the item list expanded
 * through each element's toString.
 */
package cc.mirifen.sales.dto.tag;

import java.util.Date;
import java.util.List;

public class TagListVo {
    private String tagTypeName;

    private Integer tagTypeId;

    /**
     * Protected rather than private, so subclasses and classes in this package can reach it
     * directly as well as through the accessors.
     */
    protected String createUserName;

    protected Date createTime;

    private Integer multipleCheck;
    private String color;
    private List<TagListItem> tagItemList;
    private Integer status;

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public List<TagListItem> getTagItemList() {
        return tagItemList;
    }

    public void setTagItemList(List<TagListItem> tagItemList) {
        this.tagItemList = tagItemList;
    }

    public Integer getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(Integer tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * The getter hands back the same Date instance, so a caller changing it changes this object's
     * value too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getMultipleCheck() {
        return multipleCheck;
    }

    public void setMultipleCheck(Integer multipleCheck) {
        this.multipleCheck = multipleCheck;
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
        // Null fields print as null, and a null string field still appears inside its quotes, as
        // tagTypeName='null'.
        return "TagListVo{" +
                "tagTypeName='" + tagTypeName + '\'' +
                ", tagTypeId=" + tagTypeId +
                ", createUserName='" + createUserName + '\'' +
                ", createTime=" + createTime +
                ", multipleCheck=" + multipleCheck +
                ", color='" + color + '\'' +
                ", tagItemList=" + tagItemList +
                ", status=" + status +
                '}';
    }
}
