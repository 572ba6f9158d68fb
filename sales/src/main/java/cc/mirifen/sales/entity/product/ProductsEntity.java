/*
 * Holds one row of the products table: a product's name, type code, barcode string, category id,
 * status code, a customer code and customer id, and creation and update times. ProductsVo carries
 * the same categoryId and productStatus next to text names for them. All fields are nullable
 * wrappers set through plain setters, and the class applies no defaults or checks.
 */
package cc.mirifen.sales.entity.product;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "products")
public class ProductsEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer productId;

    private String productName;

    private Integer productType;

    private String cbarcode;

    private Integer categoryId;

    /**
     * Integer code only; ProductsVo pairs it with productStatusName, so turning the code into text
     * happens outside this class.
     */
    private Integer productStatus;

    private String customerCode;

    /**
     * A String, unlike the Integer ids, and ProductsVo keeps customerCode but not this field.
     */
    private String customerId;

    private Date createTime;

    private Date updateTime;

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

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(Integer productStatus) {
        this.productStatus = productStatus;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
