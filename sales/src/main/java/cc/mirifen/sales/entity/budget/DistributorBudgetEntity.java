/*
 * Persistent budget row in table distributor_budget. It records one distributor's budget on a
 * budget date, with its customer count, budget income, product line count and client class, plus
 * creation and update stamps. DistributorBudgetVo carries the same figures with description and
 * creator-name fields for display. Getters return the stored Date and BigDecimal references
 * themselves; because Date is mutable, changing a returned date changes the entity.
 */
package cc.mirifen.sales.entity.budget;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "distributor_budget")
public class DistributorBudgetEntity implements Serializable {
    /**
     * Marks budgetId as the key, with its value produced by the generator named "JDBC" rather than
     * assigned in this class.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer budgetId;

    private Date budgetDate;

    private Integer distributorId;

    /**
     * Held beside distributorId as its own field, so the name is not looked up from the id here.
     */
    private String distributorName;

    private Integer distributorType;

    private Integer customerNum;

    /**
     * BigDecimal keeps the income as an exact decimal, so 0.1 plus 0.2 sums to exactly 0.3.
     */
    private BigDecimal budgetIncome;

    private Integer productLineNum;

    private Integer clientClass;

    private Date createTime;

    private String createUserId;

    private Date updateTime;

    /**
     * This is the same number used in DistributorBudgetVo. Each class's serialized form is checked
     * only against its own UID, so the two do not clash.
     */
    private static final long serialVersionUID = 1607024355L;

    public Integer getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Integer budgetId) {
        this.budgetId = budgetId;
    }

    public Date getBudgetDate() {
        return budgetDate;
    }

    public void setBudgetDate(Date budgetDate) {
        this.budgetDate = budgetDate;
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

    public Integer getDistributorType() {
        return distributorType;
    }

    public void setDistributorType(Integer distributorType) {
        this.distributorType = distributorType;
    }

    public Integer getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(Integer customerNum) {
        this.customerNum = customerNum;
    }

    public BigDecimal getBudgetIncome() {
        return budgetIncome;
    }

    public void setBudgetIncome(BigDecimal budgetIncome) {
        this.budgetIncome = budgetIncome;
    }

    public Integer getProductLineNum() {
        return productLineNum;
    }

    public void setProductLineNum(Integer productLineNum) {
        this.productLineNum = productLineNum;
    }

    public Integer getClientClass() {
        return clientClass;
    }

    public void setClientClass(Integer clientClass) {
        this.clientClass = clientClass;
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
}
