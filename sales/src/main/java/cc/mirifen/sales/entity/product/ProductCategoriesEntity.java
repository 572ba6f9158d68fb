/*
 * Holds one row of the product_categories table: a named category with a parent id, a status, and
 * creation and update times. Categories nest by setting parentId to another row's categoryId.
 * ProductCategoriesVo is the display shape, which adds the parent's name and leaves out the update
 * time.
 */
package cc.mirifen.sales.entity.product;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "product_categories")
public class ProductCategoriesEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer categoryId;

    private String categoryName;

    private Integer parentId;

    private Integer status;

    private Date createTime;

    /**
     * Kept beside createTime; nothing in this class fills either one, so callers set both.
     */
    private Date updateTime;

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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
