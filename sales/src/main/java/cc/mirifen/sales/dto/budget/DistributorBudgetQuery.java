/*
 * Holds optional filter values for looking up distributor budgets. It has the same fields as
 * DistributorBudgetDo minus budgetId, with no validation annotations, so any field may be null.
 * The class adds these fields on top of whatever QueryBase supplies.
 */
package cc.mirifen.sales.dto.budget;

import cc.mirifen.sales.dto.QueryBase;

import java.io.Serializable;
import java.math.BigDecimal;

public class DistributorBudgetQuery extends QueryBase implements Serializable {

    /**
     * Kept as a plain string with no format check, so the value arrives exactly as the caller sent
     * it.
     */
    private String budgetDate;

    private Integer distributorId;

    private Integer distributorType;

    private Integer customerNum;

    /**
     * A BigDecimal keeps the exact scale given; 100 and 100.00 compare unequal under equals but
     * equal under compareTo.
     */
    private BigDecimal budgetIncome;

    private Integer productLineNum;

    private Integer clientClass;

    /**
     * Uses the same serialization UID value as DistributorBudgetDo; each class is serialized under
     * its own class name.
     */
    private static final long serialVersionUID = 1607024355L;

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
        // Prints only the seven filter fields declared here, not inherited QueryBase state.
        return "DistributorBudgetDo{" +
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
