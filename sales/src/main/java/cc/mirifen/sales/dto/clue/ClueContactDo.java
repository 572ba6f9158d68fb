/*
 * Contact entry attached to a clue by clueId, carrying the contact text, its type code and an
 * optional name, title, address and status. Only contactInfo and type carry constraints, and these
 * apply only when the object is validated. A missing value then yields the attached message as the
 * error text. toString prints every field and quotes the strings, so a null name shows as
 * contactName='null'.
 */
package cc.mirifen.sales.dto.clue;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

public class ClueContactDo {

    private Integer contactId;

    private Integer clueId;

    private String contactName;

    /**
     * Hibernate's NotEmpty rejects null and "" but accepts a string of spaces.
     */
    @NotEmpty(message = "请输入联系方式")
    private String contactInfo;

    /**
     * Only presence is checked; any integer value passes.
     */
    @NotNull(message = "请选择联系方式类型")
    private Integer type;

    private String title;

    private String address;

    private Integer status;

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

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    @Override
    public String toString() {
        return "ClueContactDo{contactId=" + contactId +
                ", clueId=" + clueId +
                ", contactName='" + contactName + '\'' +
                ", contactInfo='" + contactInfo + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", status=" + status +
                '}';
    }
}
