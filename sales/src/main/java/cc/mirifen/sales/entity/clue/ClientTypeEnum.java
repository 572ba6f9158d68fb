/*
 * Two client type codes with fallback labels, looked up by code through getName(int).
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Fallback names only: the client type dictionary (type 259) names replace them when present.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum ClientTypeEnum {
    KA(1, "KA客户"),
    DISTRIBUTION(2, "分销客户");

    private int value;
    private String name;

    ClientTypeEnum(int value, String name) {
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
     * Scans the constants in order. getName(1) gives the KA label, and a code with no constant,
     * such as 0, gives empty text rather than null.
     */
    public static String getName(int value){
        for (ClientTypeEnum rs : ClientTypeEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }
}
