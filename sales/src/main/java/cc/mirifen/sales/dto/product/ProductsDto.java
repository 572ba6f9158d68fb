/*
 * Product fields bound from a request: ids, a barcode string and a status code. With no constraint
 * annotations, bound errors come from type conversion rather than field rules. With no toString,
 * printing shows the default class name and hash form.
 */
package cc.mirifen.sales.dto.product;

public class ProductsDto {

    private Integer productId;

    private Integer categoryId;

    private String cbarcode;

    private Integer productStatus;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }

    public Integer getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(Integer productStatus) {
        this.productStatus = productStatus;
    }
}
