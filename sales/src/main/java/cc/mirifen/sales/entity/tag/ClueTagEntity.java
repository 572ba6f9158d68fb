/*
 * Holds one row of the clue_tag table: a named tag inside a tag group, with a status, sort order,
 * a follow status code, a keyword string and a creation stamp. tagGroupId holds a
 * TagGroupEntity.tagGroupId. TagInfo is the small shape with just the id, name and keyword. The
 * class has no logic; every value passes through its getter and setter unchanged.
 */
package cc.mirifen.sales.entity.tag;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "clue_tag")
public class ClueTagEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer tagId;

    private String tagName;

    private Integer tagGroupId;

    private Integer status;

    /**
     * Integer here, while DictionaryEntity uses Short for its sort.
     */
    private Integer sort;

    private Integer followStatus;

    /**
     * Spelled keyWord here but keyword in TagInfo, so the bean property names differ. A copy tool
     * that matches properties by exact name, such as Spring's BeanUtils.copyProperties, skips this
     * value between the two classes.
     */
    private String keyWord;

    private Date createTime;

    private String createUserId;

    private static final long serialVersionUID = 1607024355L;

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

    public Integer getTagGroupId() {
        return tagGroupId;
    }

    public void setTagGroupId(Integer tagGroupId) {
        this.tagGroupId = tagGroupId;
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

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
