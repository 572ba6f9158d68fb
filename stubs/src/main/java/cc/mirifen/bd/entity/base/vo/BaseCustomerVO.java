package cc.mirifen.bd.entity.base.vo;

import java.io.Serializable;

/**
 * Stand-in for the bd service's ERP customer.
 */
public class BaseCustomerVO implements Serializable {

    private String customerId;

    private String customerName;

    private String departmentName;

    private String status;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
