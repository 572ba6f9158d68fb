/*
 * Product category whose optional parentId points at another category's categoryId, which lets
 * categories nest. This class does not check that the parent exists or that it differs from the
 * category itself. It has no constraint annotations, so any errors bound for it do not come from
 * field constraints here; a non-numeric id, for example, fails at binding.
 */
package cc.mirifen.sales.dto.product;

public class ProductCategoriesDto {

    private Integer categoryId;

    private Integer parentId;

    private String categoryName;

    private Integer status;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ProductCategoriesDto{categoryId=" + categoryId +
                ", parentId=" + parentId +
                ", categoryName='" + categoryName + '\'' +
                ", status=" + status +
                '}';
    }
}
