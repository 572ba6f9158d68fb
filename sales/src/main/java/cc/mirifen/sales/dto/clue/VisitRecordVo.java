/*
 * Visit record tied to a clue, holding the visit date, place, staff member, follow-up action,
 * notes and the contact's name and title. Only clueId and visitDate carry constraints, enforced
 * when the object is validated, and every other field may stay null. toString prints all fields in
 * declaration order and quotes the strings.
 */
package cc.mirifen.sales.dto.clue;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

public class VisitRecordVo {

    private Integer visitRecordsId;

    /**
     * Only presence is checked, so any integer passes, including zero or a negative value.
     */
    @NotNull(message = "请选择客户")
    private Integer clueId;

    /**
     * The date stays a string with no format check. "" fails NotEmpty, but " " or "tomorrow" pass.
     */
    @NotEmpty(message = "请选择拜访日期")
    private String visitDate;

    private String meetingLocation;

    /**
     * Optional, so a record can be built without a staff member.
     */
    private Integer staffMemberId;

    private String followUpAction;

    private String notes;

    /**
     * contactName and title are held as separate strings, and nothing here keeps them in step with
     * the clue's contacts.
     */
    private String contactName;

    private String title;

    public Integer getVisitRecordsId() {
        return visitRecordsId;
    }

    public void setVisitRecordsId(Integer visitRecordsId) {
        this.visitRecordsId = visitRecordsId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getMeetingLocation() {
        return meetingLocation;
    }

    public void setMeetingLocation(String meetingLocation) {
        this.meetingLocation = meetingLocation;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }

    public void setStaffMemberId(Integer staffMemberId) {
        this.staffMemberId = staffMemberId;
    }

    public String getFollowUpAction() {
        return followUpAction;
    }

    public void setFollowUpAction(String followUpAction) {
        this.followUpAction = followUpAction;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    @Override
    public String toString() {
        return "VisitRecordVo{visitRecordsId=" + visitRecordsId +
                ", clueId=" + clueId +
                ", visitDate='" + visitDate + '\'' +
                ", meetingLocation='" + meetingLocation + '\'' +
                ", staffMemberId=" + staffMemberId +
                ", followUpAction='" + followUpAction + '\'' +
                ", notes='" + notes + '\'' +
                ", contactName='" + contactName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
