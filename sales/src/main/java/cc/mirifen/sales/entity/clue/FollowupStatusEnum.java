/*
 * Defines the follow-up stages of a clue as codes 0 to 7 with labels, and provides label lookup
 * plus the lowest and highest stage by code. Jackson writes each constant as an object with value
 * and name.
 */
package cc.mirifen.sales.entity.clue;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.List;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum FollowupStatusEnum {
    WAIT_HANDLE(0, "待分配"),
    UNADD_WECOM(1, "已分配(微信未添加)"),
    ADD_UNCOMMUNICATED(2, "微信添加暂未通过"),
    CONSULTING_SERVICE(3, "客户询品/询价中"),
    WAIT_SIGNING(4, "签约流程待发起"),
    SIGNING(5, "签约流程中"),
    CONTRACT_POSTING(6, "合同寄回中"),
    ARCHIVE(7, "已建户");

    private int value;
    private String name;

    FollowupStatusEnum(int value, String name) {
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

    public static List<FollowupStatusEnum> getList(){
        return Arrays.asList(FollowupStatusEnum.values());
    }

    /**
     * Returns "" for a code with no constant, for example getName(8).
     */
    public static String getName(int value){
        for (FollowupStatusEnum rs : FollowupStatusEnum.values()) {
            if(rs.getValue() == value){
                return rs.getName();
            }
        }
        return "";
    }

    /**
     * Streams the constants sorted ascending by value and takes the first, which gives WAIT_HANDLE
     * (0). The get() cannot fail because the enum has eight constants, and subtraction in the
     * comparator is exact for these small values.
     */
    public static FollowupStatusEnum getMin(){
        return getList().stream().sorted((f1,f2)->f1.getValue() - f2.getValue()).findFirst().get();
    }

    /**
     * Works the same way with the comparator reversed, which gives ARCHIVE (7). A setValue call on
     * any constant would change which constant is returned.
     */
    public static FollowupStatusEnum getMax(){
        return getList().stream().sorted((f1,f2)->f2.getValue() - f1.getValue()).findFirst().get();
    }

}
