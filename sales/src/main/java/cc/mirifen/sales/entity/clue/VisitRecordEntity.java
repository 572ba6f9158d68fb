/*
 * Maps a row of the visit_record table: Integer ids for the record, the clue and the staff member,
 * two dates, and four trimmed text fields. Every String setter strips surrounding whitespace.
 * equals, hashCode and toString all read the same nine instance fields, so two instances are equal
 * only when every field matches. accessPrimaryKeyName and accessPrimaryKeyValue report the key
 * field by its name and by its value.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "visit_record")
public class VisitRecordEntity implements Serializable {
    /**
     * Primary key field, null until assigned; accessPrimaryKeyValue returns this same field.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer visitRecordsId;

    private Integer clueId;

    private Date visitDate;

    private String meetingLocation;

    private Integer staffMemberId;

    private String followUpAction;

    private String createUserId;

    private Date createTime;

    private String notes;

    /**
     * Fixed serialization version number, the same one ClueContactRecordVo uses; toString also
     * prints it.
     */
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
        // Trims but keeps null as null, so " Room 3 " is stored as "Room 3" and an all-space
        // string becomes empty, not null; the other String setters follow the same rule.
        this.meetingLocation = meetingLocation == null ? null : meetingLocation.trim();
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
        this.followUpAction = followUpAction == null ? null : followUpAction.trim();
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId == null ? null : createUserId.trim();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes == null ? null : notes.trim();
    }

    /**
     * Prints the class name, this object's field-based hashCode and every field plus the constant,
     * so a fresh instance shows visitRecordsId=null and the other fields as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Hash = ").append(hashCode());
        sb.append(", visitRecordsId=").append(visitRecordsId);
        sb.append(", clueId=").append(clueId);
        sb.append(", visitDate=").append(visitDate);
        sb.append(", meetingLocation=").append(meetingLocation);
        sb.append(", staffMemberId=").append(staffMemberId);
        sb.append(", followUpAction=").append(followUpAction);
        sb.append(", createUserId=").append(createUserId);
        sb.append(", createTime=").append(createTime);
        sb.append(", notes=").append(notes);
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Needs an exact class match, not instanceof, so an instance of a subclass never equals a
        // VisitRecordEntity, even with identical fields.
        if (getClass() != that.getClass()) {
            return false;
        }
        VisitRecordEntity other = (VisitRecordEntity) that;
        // Compares all nine fields null-safely: null matches only null, otherwise the value's own
        // equals decides, so two fresh instances with every field null are equal.
        return (this.getVisitRecordsId() == null ? other.getVisitRecordsId() == null : this.getVisitRecordsId().equals(other.getVisitRecordsId()))
            && (this.getClueId() == null ? other.getClueId() == null : this.getClueId().equals(other.getClueId()))
            && (this.getVisitDate() == null ? other.getVisitDate() == null : this.getVisitDate().equals(other.getVisitDate()))
            && (this.getMeetingLocation() == null ? other.getMeetingLocation() == null : this.getMeetingLocation().equals(other.getMeetingLocation()))
            && (this.getStaffMemberId() == null ? other.getStaffMemberId() == null : this.getStaffMemberId().equals(other.getStaffMemberId()))
            && (this.getFollowUpAction() == null ? other.getFollowUpAction() == null : this.getFollowUpAction().equals(other.getFollowUpAction()))
            && (this.getCreateUserId() == null ? other.getCreateUserId() == null : this.getCreateUserId().equals(other.getCreateUserId()))
            && (this.getCreateTime() == null ? other.getCreateTime() == null : this.getCreateTime().equals(other.getCreateTime()))
            && (this.getNotes() == null ? other.getNotes() == null : this.getNotes().equals(other.getNotes()));
    }

    /**
     * Mixes the same nine fields as equals, in the same order, with each null counting as 0, so
     * equal objects share a hash; the int may wrap on overflow. Changing any field changes the
     * hash, so an instance held in a HashSet or as a HashMap key should not be modified.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With visitRecordsId 5, this step gives 31 * 1 + 5 = 36, which the next line multiplies
        // by 31 again.
        result = prime * result + ((getVisitRecordsId() == null) ? 0 : getVisitRecordsId().hashCode());
        result = prime * result + ((getClueId() == null) ? 0 : getClueId().hashCode());
        result = prime * result + ((getVisitDate() == null) ? 0 : getVisitDate().hashCode());
        result = prime * result + ((getMeetingLocation() == null) ? 0 : getMeetingLocation().hashCode());
        result = prime * result + ((getStaffMemberId() == null) ? 0 : getStaffMemberId().hashCode());
        result = prime * result + ((getFollowUpAction() == null) ? 0 : getFollowUpAction().hashCode());
        result = prime * result + ((getCreateUserId() == null) ? 0 : getCreateUserId().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getNotes() == null) ? 0 : getNotes().hashCode());
        return result;
    }

    /**
     * Returns the key's field name as a literal, so renaming visitRecordsId means changing this
     * string too.
     */
    public String accessPrimaryKeyName() {
        return "visitRecordsId";
    }

    public Integer accessPrimaryKeyValue() {
        return visitRecordsId;
    }
}
