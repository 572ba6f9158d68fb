/*
 * Lists contact channel types with numeric codes and labels, and maps a code back to its label.
 * Jackson serializes each constant as an object with value and name.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum ContactTypeEnum {
    tel(1, "电话"),
    wechat(2, "微信"),
    e_mail(3, "邮箱"),
    qq(4, "QQ"),
    ding_talk(5, "钉钉"),
    wei_bo(6, "微博"),
    /**
     * other uses 99 rather than 7, leaving a gap after 6.
     */
    other(99, "其他");

    private int value;
    private String name;

    ContactTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static List<ContactTypeEnum> getList(){
        return Arrays.asList(ContactTypeEnum.values());
    }

    /**
     * Scans the constants in order. getName(99) returns "其他", while a code with no constant, such
     * as 7, returns "".
     */
    public static String getName(int value){
        for (ContactTypeEnum rs : ContactTypeEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }

}
