package cc.mirifen.sa.entity.price.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the sa service's customer filter, sent as the JSON body of the bd customer query.
 */
public class BatchCopyPriceVO implements Serializable {

    private List<String> custIds;

    private List<String> priceIds;

    private List<String> area;

    private Integer priceTypeCopy;

    private List<String> department;

    public List<String> getCustIds() {
        return custIds;
    }

    public void setCustIds(List<String> custIds) {
        this.custIds = custIds;
    }

    public List<String> getPriceIds() {
        return priceIds;
    }

    public void setPriceIds(List<String> priceIds) {
        this.priceIds = priceIds;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public Integer getPriceTypeCopy() {
        return priceTypeCopy;
    }

    public void setPriceTypeCopy(Integer priceTypeCopy) {
        this.priceTypeCopy = priceTypeCopy;
    }

    public List<String> getDepartment() {
        return department;
    }

    public void setDepartment(List<String> department) {
        this.department = department;
    }
}
