/*
 * Integer distributor type codes with labels, which can be looked up by code or listed in full.
 */
package cc.mirifen.sales.entity.budget;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

/**
 * Jackson writes each constant as an object built from its getters, such as value 1 and name BD,
 * instead of as the constant's name.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DistributorTypeEnum {
    BD(1, "BD"),
    KA(2, "KA");

    private int value;
    private String name;

    DistributorTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public static List<DistributorTypeEnum> getList(){
        return Arrays.asList(DistributorTypeEnum.values());
    }

    /**
     * getName(2) gives KA. An unknown code such as 3 gives empty text, never null.
     */
    public static String getName(int value){
        for (DistributorTypeEnum rs : DistributorTypeEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }
}
