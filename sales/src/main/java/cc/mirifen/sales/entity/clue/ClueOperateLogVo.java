/*
 * Display form of a clue operation log: the operation type, description and result as text, plus
 * the time and the name (not the id) of the user who acted. It has no table annotations and fills
 * none of its fields itself.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

public class ClueOperateLogVo implements Serializable {
    private String operateType;

    private String desc;

    private String result;

    /**
     * The getter returns the stored mutable Date, so changes to it show through this object.
     */
    private Date createTime;

    private String createUserName;

    private static final long serialVersionUID = 1607024355L;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
