/*
 * Carries a product for display: the stored product fields plus three text fields that
 * ProductsEntity does not have, namely erpProductName, categoryName beside categoryId, and
 * productStatusName beside productStatus. It has no table annotation and no logic, so whoever
 * builds it copies the stored values and fills in the names. It leaves out customerId and
 * updateTime.
 */
package cc.mirifen.sales.entity.product;

import java.io.Serializable;
import java.util.Date;

public class ProductsVo implements Serializable {
    private Integer productId;

    private String productName;

    private Integer productType;

    private String cbarcode;

    /**
     * No field of ProductsEntity matches this one, so its value has to come from somewhere other
     * than the products row.
     */
    private String erpProductName;

    private Integer categoryId;

    /**
     * Text for categoryId. It stays null unless the builder sets it, and nothing keeps the two in
     * step if one of them is changed later.
     */
    private String categoryName;

    private Integer productStatus;

    /**
     * Text for the productStatus code, set separately from it.
     */
    private String productStatusName;

    private String customerCode;

    private Date createTime;

    private static final long serialVersionUID = 1607024355L;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }

    public String getErpProductName() {
        return erpProductName;
    }

    public void setErpProductName(String erpProductName) {
        this.erpProductName = erpProductName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(Integer productStatus) {
        this.productStatus = productStatus;
    }

    public String getProductStatusName() {
        return productStatusName;
    }

    public void setProductStatusName(String productStatusName) {
        this.productStatusName = productStatusName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
