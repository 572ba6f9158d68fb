/*
 * Row of the clue_distributor table, linking one clue to one distributor. It holds that pairing's
 * own status, follow-up status and time, wecomStatus and addWecomTime, user ids, a remark, and
 * create and update audit fields. Every field is a nullable wrapper or reference with a plain
 * accessor. Nothing here sets the audit fields or the times, so the code that inserts or updates a
 * row must fill them.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "clue_distributor")
public class ClueDistributorEntity implements Serializable {
    /**
     * Key from the generator named JDBC. clueId and distributorId are plain Integers beside it, so
     * the class itself does not stop two rows for the same pair.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer clueDistributorId;

    private Integer clueId;

    private Integer distributorId;

    /**
     * Kept as its own field next to distributorId. Nothing here ties the name to the id, so it
     * holds whatever was written last.
     */
    private String distributorName;

    private Integer status;

    private Integer followUpStatus;

    /**
     * Date objects are mutable and the getters return the stored instance, so editing a returned
     * Date changes this entity without a setter call.
     */
    private Date lastFollowUpTime;

    private Date addWecomTime;

    /**
     * Integer code with no bound here. addWecomTime is a separate field and is neither set nor
     * cleared when this changes.
     */
    private Integer wecomStatus;

    private String qyWeixinUserid;

    /**
     * User ids in this class are Strings, unlike the Integer clue and distributor ids, so compare
     * them as text.
     */
    private String userId;

    private String remark;

    private Date createTime;

    private String createUserId;

    private Date updateTime;

    private String updateUserId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getClueDistributorId() {
        return clueDistributorId;
    }

    public void setClueDistributorId(Integer clueDistributorId) {
        this.clueDistributorId = clueDistributorId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFollowUpStatus() {
        return followUpStatus;
    }

    public void setFollowUpStatus(Integer followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public Date getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(Date lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public Date getAddWecomTime() {
        return addWecomTime;
    }

    public void setAddWecomTime(Date addWecomTime) {
        this.addWecomTime = addWecomTime;
    }

    public Integer getWecomStatus() {
        return wecomStatus;
    }

    public void setWecomStatus(Integer wecomStatus) {
        this.wecomStatus = wecomStatus;
    }

    public String getQyWeixinUserid() {
        return qyWeixinUserid;
    }

    public void setQyWeixinUserid(String qyWeixinUserid) {
        this.qyWeixinUserid = qyWeixinUserid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
