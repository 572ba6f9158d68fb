/*
 * Holds one row of the tag_group table: a named group of clue tags with a selection-mode code, a
 * color string, a status, a sort order and a creation stamp. ClueTagEntity rows point here through
 * tagGroupId. The class has no logic; values are set and read only through the getter and setter
 * pairs.
 */
package cc.mirifen.sales.entity.tag;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "tag_group")
public class TagGroupEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer tagGroupId;

    private String tagGroupName;

    /**
     * Selection-mode code. TagCheckEnum.ONLY_ONE.getValue() gives 1 for a single-choice group; the
     * field itself accepts any Integer, including null.
     */
    private Integer checkStatus;

    /**
     * Stored as free text; nothing here checks its format.
     */
    private String color;

    private Integer status;

    private Integer sort;

    private Date createTime;

    private String createUserId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getTagGroupId() {
        return tagGroupId;
    }

    public void setTagGroupId(Integer tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    public String getTagGroupName() {
        return tagGroupName;
    }

    public void setTagGroupName(String tagGroupName) {
        this.tagGroupName = tagGroupName;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
