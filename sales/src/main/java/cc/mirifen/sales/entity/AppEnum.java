/*
 * Single-constant app type. The Jackson annotation makes it serialize as an object built from its
 * getters, value 1 and its name, rather than as the string "SALES".
 */
package cc.mirifen.sales.entity;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * App type passed to the cms distributor lookups.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum AppEnum {
    SALES(1, "销售");

    private int value;
    private String name;

    AppEnum(int value, String name) {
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
