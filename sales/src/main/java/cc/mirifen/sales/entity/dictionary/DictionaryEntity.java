/*
 * Holds one row of the dictionary table: a key and a display name filed under a dictionary type,
 * with a sort position, remark, status and creation stamp. Every field is a nullable wrapper or
 * reference reached through a plain getter and setter pair, so a value nobody set stays null
 * rather than falling back to zero.
 */
package cc.mirifen.sales.entity.dictionary;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "dictionary")
public class DictionaryEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer dictionaryId;

    /**
     * Groups the entry under a dictionary type. In DictionaryApiTest a top-level entry's own
     * dictionaryId is also passed here to file child entries beneath it.
     */
    private Integer dictionaryTypeId;

    private String dictionaryKey;

    private String dictionaryName;

    /**
     * Short, unlike the Integer sort of the tag classes, so a value must fit in -32768 to 32767.
     */
    private Short sort;

    private String remark;

    private Integer status;

    private Date createTime;

    private String createUserId;

    private static final long serialVersionUID = 1607024355L;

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
