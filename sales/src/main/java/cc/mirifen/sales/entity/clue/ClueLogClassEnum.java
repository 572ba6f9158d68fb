/*
 * Two categories of clue log entry, coded 1 and 2, with labels found by code.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum ClueLogClassEnum {
    BASE_INFO_EDIT(1, "基础信息变更"),
    BUSS_TRACK(2, "商机跟进");

    private int value;
    private String name;

    ClueLogClassEnum(int value, String name) {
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
     * getName(2) returns the follow-up label. Any code other than 1 or 2 returns empty text.
     */
    public static String getName(int value){
        for (ClueLogClassEnum rs : ClueLogClassEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }
}
