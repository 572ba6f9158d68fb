/*
 * Enumerates four clue property kinds, each with a numeric value, a label and a dicType flag, and
 * offers static lookups from the numeric value to the label or the flag. Because of the JsonFormat
 * shape, Jackson writes each constant as an object of its properties instead of its name.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum CluePropertyTypeEnum {
    TAG(1, "标签",1),
    CHANNELTYPE(2, "渠道类型",1),
    MAINBUSINESS(3, "主营类目",1),
    CONTACTINFOR(4, "联系方式",0),
    ;
    private int value;
    private String name;
    private int dicType;

    CluePropertyTypeEnum(int value, String name, int dicType) {
        this.value = value;
        this.name = name;
        this.dicType = dicType;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the value for every user
     * of the constant and for the static lookups below.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the int boxed as an Integer. setDicType unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Integer getDicType() {
        return dicType;
    }

    public void setDicType(Integer dicType) {
        this.dicType = dicType;
    }

    public static List<CluePropertyTypeEnum> getList(){
        return Arrays.asList(CluePropertyTypeEnum.values());
    }

    /**
     * Scans the constants in order and returns "" for an unknown value. For example, getName(2)
     * gives "渠道类型" and getName(5) gives "".
     */
    public static String getName(int value){
        for (CluePropertyTypeEnum rs : CluePropertyTypeEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }

    /**
     * An unknown value yields 0, which is also CONTACTINFOR's result for 4, so a 0 cannot tell the
     * two cases apart. getDicType(1) returns 1.
     */
    public static int getDicType(int value){
        for (CluePropertyTypeEnum rs : CluePropertyTypeEnum.values()) {
            if(rs.getValue() == value){
                return rs.getDicType();
            }
        }
        return 0;
    }
}
