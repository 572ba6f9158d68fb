/*
 * Row of the clue_property table: one key and value pair attached to a clue, grouped by an integer
 * property type, with a status, a remark and creation audit fields. A clue can hold any number of
 * such rows. The class itself does not stop two rows with the same clueId and propertyKey.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "clue_property")
public class CluePropertyEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer propertyId;

    private Integer clueId;

    private Integer propertyType;

    private String propertyKey;

    /**
     * The value is text whatever it represents, so numbers or dates stored here must be parsed by
     * the reader. Null is accepted.
     */
    private String propertyValue;

    /**
     * Integer status code with no enum bound in this class.
     */
    private Integer status;

    private String remark;

    /**
     * Creation time and user only. Unlike CluePoolEntity, there is no update time or updater here.
     */
    private Date createTime;

    private String createUserId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
