/*
 * Carries a product category for display: the entity's id, name, parent id, status and creation
 * time, plus parentCategoryName, which has no field in ProductCategoriesEntity and is filled only
 * when whoever builds the object looks up the parent row. With no table annotation, the class is a
 * plain value holder, not a mapped row, and it has no updateTime.
 */
package cc.mirifen.sales.entity.product;

import java.io.Serializable;
import java.util.Date;

public class ProductCategoriesVo implements Serializable {
    private Integer categoryId;

    private String categoryName;

    private Integer parentId;

    private String parentCategoryName;

    private Integer status;

    private Date createTime;

    private static final long serialVersionUID = 1607024355L;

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

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
