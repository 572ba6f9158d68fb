/*
 * Row for a tag listing that shows the tag's id, name, keyword, sort position, status, follow
 * status and the creator's display name. All fields are nullable, with no validation and no
 * toString.
 */
package cc.mirifen.sales.dto.tag;

public class TagListItem {

    private Integer tagId;

    private String tagName;

    /**
     * Held as one string; this class does not split or normalise it.
     */
    private String keyWord;

    private Integer sort;

    private Integer status;

    private Integer followStatus;

    /**
     * Only the creator's name is held here, not an id, unlike DictionayVo, which keeps both.
     */
    private String createUserName;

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

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
