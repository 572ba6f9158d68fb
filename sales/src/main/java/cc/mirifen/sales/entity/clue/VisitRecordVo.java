/*
 * Data for one visit on a clue: when and where it took place, the staff member by Integer id, the
 * contact met by name and title, the next action, and notes. It has no table or id annotations, so
 * it is a plain carrier that other code fills and reads.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

public class VisitRecordVo implements Serializable {
    /**
     * Integer id of the visit. Unlike in the annotated entities, nothing here generates it.
     */
    private Integer visitRecordsId;

    private Integer clueId;

    private Date visitDate;

    private String meetingLocation;

    /**
     * Integer id, while user ids in the entity classes are Strings.
     */
    private Integer staffMemberId;

    /**
     * Contact name and title are stored as text, not as a contactId, so they are not tied to any
     * ClueContactEntity row.
     */
    private String contactName;

    private String title;

    private String followUpAction;

    private String notes;

    private static final long serialVersionUID = 1607024355L;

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

    public Date getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(Date visitDate) {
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
}
