/*
 * Three business roles coded 0 to 2, each with a Chinese label. Unlike the sibling enums, it has
 * no lookup by code.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Jackson emits value and name, not the constant name.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum BusinessTypeEnum {
    admin(0, "管理员"),
    sale_man(1, "业务员"),
    team_leader(2, "业务组长");

    private int value;
    private String name;

    BusinessTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
