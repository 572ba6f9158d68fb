/*
 * Carries one distributor budget entry through Bean Validation and serialization. The @NotNull
 * fields reject a null value with their own message when the object is validated. budgetId,
 * distributorType and productLineNum may stay null. Validation happens only when a Bean Validation
 * validator is run on the object. The class adds these fields on top of whatever QueryBase
 * supplies.
 */
package cc.mirifen.sales.dto.budget;

import cc.mirifen.sales.dto.QueryBase;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class DistributorBudgetDo  extends QueryBase implements Serializable {

    private Integer budgetId;

    @NotNull(message = "请选择预算月份")
    private String budgetDate;

    @NotNull(message = "请选择业务员")
    private Integer distributorId;

    /**
     * No constraint here, so a caller may leave the type unset; code reading it must expect null.
     */
    private Integer distributorType;

    @NotNull(message = "请输入客户数")
    private Integer customerNum;

    @NotNull(message = "请输入收入")
    private BigDecimal budgetIncome;

    /**
     * Optional like distributorType, unlike the required customerNum beside it.
     */
    private Integer productLineNum;

    @NotNull(message = "请选择客户分类")
    private Integer clientClass;

    /**
     * A fixed UID keeps serialized forms readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1607024355L;

    public Integer getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Integer budgetId) {
        this.budgetId = budgetId;
    }

    public String getBudgetDate() {
        return budgetDate;
    }

    public void setBudgetDate(String budgetDate) {
        this.budgetDate = budgetDate;
    }

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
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

    @Override
    public String toString() {
        // Lists only this class's eight fields; anything held by QueryBase is left out of the
        // text.
        return "DistributorBudgetDo{" +
                "budgetId=" + budgetId +
                ", budgetDate=" + budgetDate +
                ", distributorId=" + distributorId +
                ", distributorType=" + distributorType +
                ", customerNum=" + customerNum +
                ", budgetIncome=" + budgetIncome +
                ", productLineNum=" + productLineNum +
                ", clientClass=" + clientClass +
                '}';
    }
}
