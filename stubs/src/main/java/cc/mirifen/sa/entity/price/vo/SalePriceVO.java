package cc.mirifen.sa.entity.price.vo;

import java.io.Serializable;

/**
 * Stand-in for the sa service's ERP sale price row.
 */
public class SalePriceVO implements Serializable {

    private String priceId;

    private Integer type;

    private String customerCode;

    private String customerId;

    private String materialName;

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }
}
