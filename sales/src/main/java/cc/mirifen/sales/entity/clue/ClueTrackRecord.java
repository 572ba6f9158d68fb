/*
 * Holds one entry of a clue's follow-up history: a description, a time, a follow-up status code
 * with its name, a status code, the creator's name and an urgeable flag. It is a plain mutable
 * bean with no validation. CluePoolVo keeps a list of these in clueFollowList, and toString prints
 * all seven fields.
 */
package cc.mirifen.sales.entity.clue;

import java.util.Date;

public class ClueTrackRecord {
    private String desc;
    private Date time;
    private Integer followupStatus;
    private String followupName;
    private Integer status;
    private String createUserName;
    /**
     * A primitive, so a new record is not urgeable until setUrgeable(true) is called.
     */
    private boolean urgeable;

    public Integer getFollowupStatus() {
        return followupStatus;
    }

    public void setFollowupStatus(Integer followupStatus) {
        this.followupStatus = followupStatus;
    }

    public String getFollowupName() {
        return followupName;
    }

    public void setFollowupName(String followupName) {
        this.followupName = followupName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Date getTime() {
        return time;
    }

    /**
     * Stores the Date reference as given, so later changes to that Date object show up in this
     * record.
     */
    public void setTime(Date time) {
        this.time = time;
    }

    public boolean isUrgeable() {
        return urgeable;
    }

    public void setUrgeable(boolean urgeable) {
        this.urgeable = urgeable;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    @Override
    public String toString() {
        return "ClueTrackRecord{" +
                "desc='" + desc + '\'' +
                ", time=" + time +
                ", followupStatus=" + followupStatus +
                ", followupName='" + followupName + '\'' +
                ", status=" + status +
                ", createUserName='" + createUserName + '\'' +
                ", urgeable=" + urgeable +
                '}';
    }
}
