/*
 * Maps the product_units table with only its generated integer primary key unitId; no other column
 * is declared, so an object carries nothing else.
 */
package cc.mirifen.sales.entity.product;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "product_units")
public class ProductUnitsEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer unitId;

    private static final long serialVersionUID = 1607024355L;

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }
}
