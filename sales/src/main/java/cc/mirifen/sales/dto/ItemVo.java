/*
 * Pairs a numeric item id with a string value; a plain mutable holder whose fields stay null until
 * set.
 */
package cc.mirifen.sales.dto;

public class ItemVo {

    private Integer itemId;

    private String value;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
