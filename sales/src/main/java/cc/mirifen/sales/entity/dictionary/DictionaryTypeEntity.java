/*
 * Holds one row of the dictionary_type table: a generated integer id, a type name and a remark,
 * each read and written through a getter and setter. DictionaryEntity.dictionaryTypeId carries
 * these ids.
 */
package cc.mirifen.sales.entity.dictionary;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "dictionary_type")
public class DictionaryTypeEntity implements Serializable {
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer dictionaryTypeId;

    /**
     * DictionaryApiTest expects an empty or already-used name to be refused, and a save that
     * carries an existing id to rename that type.
     */
    private String typeName;

    private String remark;

    private static final long serialVersionUID = 1607024355L;

    public Integer getDictionaryTypeId() {
        return dictionaryTypeId;
    }

    public void setDictionaryTypeId(Integer dictionaryTypeId) {
        this.dictionaryTypeId = dictionaryTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
