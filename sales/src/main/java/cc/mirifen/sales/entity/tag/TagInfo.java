/*
 * Carries a tag's id, name and keyword without the group, status, sort or audit fields of
 * ClueTagEntity. It has no table annotation. Its keyword property differs in case from
 * ClueTagEntity's keyWord.
 */
package cc.mirifen.sales.entity.tag;

import java.io.Serializable;

public class TagInfo implements Serializable {
    private Integer tagId;

    private String tagName;

    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
