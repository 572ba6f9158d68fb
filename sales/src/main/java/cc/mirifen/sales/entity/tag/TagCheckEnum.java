/*
 * Pairs an integer code with a display label: getValue gives the number to store or compare, and
 * getName gives the label.
 */
package cc.mirifen.sales.entity.tag;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Value of TagGroupEntity.checkStatus for a single-choice group.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum TagCheckEnum {
    /**
     * With JsonFormat.Shape.OBJECT, Jackson writes this constant as an object built from its
     * getters, {"value":1,"name":"单选"}, instead of as the string ONLY_ONE.
     */
    ONLY_ONE(1, "单选");

    private int value;
    private String name;

    TagCheckEnum(int value, String name) {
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
