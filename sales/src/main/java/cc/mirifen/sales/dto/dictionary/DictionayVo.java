/*
 * Dictionary entry that can hold its own child entries in children, so a list of these forms a
 * tree. Each node carries its ids, key, name, sort order, remark, status and creator. Nothing here
 * fills children or checks that dictionaryTypeId matches between a parent and its child. toString
 * recurses into children through List.toString, so printing a node prints its whole subtree, and
 * the structure must be free of cycles for printing to finish.
 */
package cc.mirifen.sales.dto.dictionary;

import java.util.List;

public class DictionayVo {

    private Integer dictionaryId;

    private Integer dictionaryTypeId;

    /**
     * A key string separate from the numeric dictionaryId; neither is checked for uniqueness here.
     */
    private String dictionaryKey;

    private String dictionaryName;

    /**
     * Being a Short, sort only holds values from -32768 through 32767.
     */
    private Short sort;

    private String remark;

    private Integer status;

    /**
     * The creator is kept as a string id, with the display name alongside it.
     */
    private String createUserId;

    private String createUserName;

    /**
     * Null and an empty list both mean no children, but they print differently: children=null
     * versus children=[].
     */
    private List<DictionayVo> children;

    public Integer getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(Integer dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public Integer getDictionaryTypeId() {
        return dictionaryTypeId;
    }

    public void setDictionaryTypeId(Integer dictionaryTypeId) {
        this.dictionaryTypeId = dictionaryTypeId;
    }

    public String getDictionaryKey() {
        return dictionaryKey;
    }

    public void setDictionaryKey(String dictionaryKey) {
        this.dictionaryKey = dictionaryKey;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public Short getSort() {
        return sort;
    }

    public void setSort(Short sort) {
        this.sort = sort;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public List<DictionayVo> getChildren() {
        return children;
    }

    public void setChildren(List<DictionayVo> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "DictionayVo{dictionaryId=" + dictionaryId +
                ", dictionaryTypeId=" + dictionaryTypeId +
                ", dictionaryKey='" + dictionaryKey + '\'' +
                ", dictionaryName='" + dictionaryName + '\'' +
                ", sort=" + sort +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", createUserId='" + createUserId + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", children=" + children +
                '}';
    }
}
