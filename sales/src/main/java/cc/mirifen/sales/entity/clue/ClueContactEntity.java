/*
 * Row of the clue_contact table: one contact person for a clue, with a title, a type code,
 * free-text contact details, an address, a status code and a creation time. All fields are
 * nullable wrappers with plain getters and setters and no validation.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "clue_contact")
public class ClueContactEntity implements Serializable {
    /**
     * Primary key, supplied by the key generator named JDBC rather than set by callers.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer contactId;

    /**
     * A plain Integer with no relation mapping, so loading the clue itself is left to other code.
     * Nothing here stops several contacts from carrying the same clueId.
     */
    private Integer clueId;

    private String contactName;

    private String title;

    /**
     * Type and status are raw Integer codes with no enum bound here, so any number, or null, is
     * accepted.
     */
    private Integer type;

    private String contactInfo;

    private String address;

    private Integer status;

    private Date createTime;

    private static final long serialVersionUID = 1607024355L;

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
