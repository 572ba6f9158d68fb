/*
 * Row of the contract table: a contract belonging to a clue, with a file field stored as text, a
 * text status, and the creation time and user.
 */
package cc.mirifen.sales.entity.contract;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "contract")
public class ContractEntity implements Serializable {
    /**
     * Key from the generator named JDBC. clueId beside it is a plain Integer, so as far as this
     * class goes, one clue may have many contracts.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer contractId;

    private Integer clueId;

    private String contractFile;

    /**
     * Status is a String here, unlike the Integer status codes of the clue classes, so it is
     * compared as text.
     */
    private String contractStatus;

    private Date createTime;

    private String createUserId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public String getContractFile() {
        return contractFile;
    }

    public void setContractFile(String contractFile) {
        this.contractFile = contractFile;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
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
