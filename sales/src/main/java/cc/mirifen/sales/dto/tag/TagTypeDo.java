/*
 * Tag type record with id, name, check status, colour, status and sort position, all nullable and
 * unvalidated. Its checkStatus, color and sort share names with fields of TagInfoDo, but nothing
 * here copies values between the two.
 */
package cc.mirifen.sales.dto.tag;

public class TagTypeDo {

    private Integer tagTypeId;

    private String tagTypeName;

    /**
     * An Integer rather than a primitive, so null stays distinct from any set status.
     */
    private Integer checkStatus;

    private String color;

    private Integer status;

    private Integer sort;

    public Integer getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(Integer tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
