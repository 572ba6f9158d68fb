/*
 * Row of the clue_log table: one entry per logged action on a clue, with its class code, a from
 * and to status, a description, and who made it and when. Fields are nullable wrappers with plain
 * accessors.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "clue_log")
public class ClueLogEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer logId;

    private Integer clueId;

    /**
     * An Integer code rather than the enum. ClueLogClassEnum.getName can label it, but passing a
     * null logClass to that int parameter throws NullPointerException on unboxing.
     */
    private Integer logClass;

    /**
     * statusFrom and statusTo are separate nullable codes. Nothing here requires both to be set or
     * to differ.
     */
    private Integer statusFrom;

    private Integer statusTo;

    private String operateDesc;

    private Date createTime;

    /**
     * Text user id, unlike the Integer clueId.
     */
    private String createUserId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getLogId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public Integer getLogClass() {
        return logClass;
    }

    public void setLogClass(Integer logClass) {
        this.logClass = logClass;
    }

    public Integer getStatusFrom() {
        return statusFrom;
    }

    public void setStatusFrom(Integer statusFrom) {
        this.statusFrom = statusFrom;
    }

    public Integer getStatusTo() {
        return statusTo;
    }

    public void setStatusTo(Integer statusTo) {
        this.statusTo = statusTo;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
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
