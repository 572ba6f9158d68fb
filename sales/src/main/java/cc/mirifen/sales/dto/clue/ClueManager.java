/*
 * Links a customer to an employee by id and name, all three held as strings rather than the
 * integer ids used in the other objects. Nothing enforces that any of them is present. toString
 * quotes each field, so an unset one prints as 'null'.
 */
package cc.mirifen.sales.dto.clue;

public class ClueManager {

    private String customerId;

    private String employeeId;

    private String employeeName;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    @Override
    public String toString() {
        return "ClueManager{" +
                "customerId='" + customerId + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", employeeName='" + employeeName + '\'' +
                '}';
    }
}
