/*
 * Display form of a distributor budget, holding the same figures as DistributorBudgetEntity plus
 * readable descriptions. It adds distributorTypeDesc and clientClassDesc next to the numeric
 * codes, holds createUserName in place of createUserId, and drops updateTime. Nothing in this
 * class derives the descriptions from the codes, so whoever builds it must fill both fields, or a
 * code may show with a null description. It carries no persistence annotations.
 */
package cc.mirifen.sales.entity.budget;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DistributorBudgetVo implements Serializable {
    private Integer budgetId;

    private Date budgetDate;

    private Integer distributorId;

    private String distributorName;

    private Integer distributorType;

    /**
     * Text for distributorType. The code and the text are set separately and can disagree, for
     * example type 2 with a description set for type 1.
     */
    private String distributorTypeDesc;

    private Integer customerNum;

    private BigDecimal budgetIncome;

    private Integer productLineNum;

    private Integer clientClass;

    /**
     * Same pairing for clientClass: both are plain fields with no link between them.
     */
    private String clientClassDesc;

    private Date createTime;

    /**
     * The creator is shown by name only; the id held in the entity is not carried here.
     */
    private String createUserName;

    /**
     * Serialization checks this UID only against DistributorBudgetVo's own class, so sharing the
     * entity's number causes no clash.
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

    public String getDistributorTypeDesc() {
        return distributorTypeDesc;
    }

    public void setDistributorTypeDesc(String distributorTypeDesc) {
        this.distributorTypeDesc = distributorTypeDesc;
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

    public String getClientClassDesc() {
        return clientClassDesc;
    }

    public void setClientClassDesc(String clientClassDesc) {
        this.clientClassDesc = clientClassDesc;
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
