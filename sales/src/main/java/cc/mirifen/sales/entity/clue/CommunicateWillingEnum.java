/*
 * Three levels of willingness to communicate, coded 1 (low) to 3 (high), with labels found by
 * code.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum CommunicateWillingEnum {
    LOW(1, "低"),
    MIDDLE(2, "中"),
    HIGH(3, "高");

    private int value;
    private String name;

    CommunicateWillingEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans all three constants. getName(2) gives the middle label, while 0 or 4 gives empty text.
     */
    public static String getName(int value){
        for (CommunicateWillingEnum rs : CommunicateWillingEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }
}
