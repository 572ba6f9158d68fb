/*
 * Three clue status codes, -1, 0 and 1, with labels, listed in full or looked up by code.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

/**
 * DEL equals StatusEnum.STATUS_FAIL and EFFECTIVE equals STATUS_OK; cleanClue writes -1 for INVALID.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum ClueStatusEnum {
    INVALID(-1, "无效"),
    DEL(0, "删除"),
    EFFECTIVE(1, "有效");

    private int value;
    private String name;

    ClueStatusEnum(int value, String name) {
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
     * Fixed-size list over a fresh copy of values(). set works on that copy, while add or remove
     * throw UnsupportedOperationException.
     */
    public static List<ClueStatusEnum> getList(){
        return Arrays.asList(ClueStatusEnum.values());
    }

    /**
     * getName(-1) gives the invalid label. A code such as 2 gives empty text, not null.
     */
    public static String getName(int value){
        for (ClueStatusEnum rs : ClueStatusEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }
}
