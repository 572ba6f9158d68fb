package cc.mirifen.bd.entity.base.vo;

import java.io.Serializable;

/**
 * Stand-in for the bd service's ERP customer.
 */
public class BaseCustomerVO implements Serializable {

    private String departmentName;

    private String status;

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
