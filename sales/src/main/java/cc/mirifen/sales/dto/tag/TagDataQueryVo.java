/*
 * Criteria for looking up tags by id, name, tag type or status. Each is a nullable wrapper or
 * string, so an unset criterion is simply null, and nothing here requires any of them to be set.
 */
package cc.mirifen.sales.dto.tag;

public class TagDataQueryVo {

    private Integer tagId;

    private String tagName;

    private Integer tagTypeId;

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

    public Integer getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(Integer tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
