/*
 * Holds one clue record as a mutable bean: plain fields with getters and setters, Bean Validation
 * constraints on client name, class, channel type and contact fields, and a toString that prints
 * every field. Nothing is checked when a value is set. The constraints only take effect when a
 * javax.validation Validator is run on the instance, and each rule that fails adds a violation
 * carrying the message written in its annotation. The bean can be serialized because every field
 * is a String, Integer or int.
 */
package cc.mirifen.sales.dto.clue;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Clue record checked with Bean Validation. Only the annotated fields are required; every other
 * field may be null.
 */
public class CluePoolDo implements Serializable {

    private Integer clueId;

    private String clientCode;

    @NotEmpty(message = "请输入客户名称")
    @Length(min = 2, max = 200, message = "名称长度在2-200字符之间")
    private String clientName;

    /**
     * Only presence is required. The field has no range rule, so 0 or a negative value passes
     * validation.
     */
    @NotNull(message = "请选择客户分类")
    private Integer clientClass;

    @NotEmpty(message = "渠道类型不能为空")
    private String channelType;

    private Integer subNum;

    private Integer followGroupNum;

    private String address;

    private String mainBusiness;

    private String rankingDesc;

    private Integer wecomStatus;

    /**
     * Integer, so null is possible and stays distinct from 0 when read back.
     */
    private Integer status;

    private String externalUserId;

    private String waybillNo;

    /**
     * As with clientName, null, "" and a length out of range are rejected, while whitespace-only
     * contact details of a valid length pass.
     */
    @NotEmpty(message = "请输入客户联系方式")
    @Length(min = 5, max = 255, message = "客户联系方式长度在5-255之间")
    private String contactInfor;

    /**
     * Rejects null and "" only. A contact person made only of spaces still passes.
     */
    @NotEmpty(message = "联系人不能为空")
    private String contactPerson;

    private String customerCode;

    private String invalidReason;

    /**
     * Primitive, so it is 0 when never set and can never be null, unlike the Integer status
     * fields. Callers cannot tell "unset" from an explicit 0.
     */
    private int autoStatus = 0;


    /**
     * Same value as the budget DTOs. Changing it stops instances serialized earlier from being
     * deserialized.
     */
    private static final long serialVersionUID = 1607024355L;

    public Integer getClueId() {
        return clueId;
    }

    /**
     * Like every setter in this class, it stores the argument as given. An instance filled through
     * setters can therefore hold values that would fail validation, and this is only reported once
     * a Validator is run.
     */
    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public Integer getClientClass() {
        return clientClass;
    }

    public void setClientClass(Integer clientClass) {
        this.clientClass = clientClass;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public Integer getSubNum() {
        return subNum;
    }

    public void setSubNum(Integer subNum) {
        this.subNum = subNum;
    }

    public Integer getFollowGroupNum() {
        return followGroupNum;
    }

    public void setFollowGroupNum(Integer followGroupNum) {
        this.followGroupNum = followGroupNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getRankingDesc() {
        return rankingDesc;
    }

    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc;
    }

    public Integer getWecomStatus() {
        return wecomStatus;
    }

    public void setWecomStatus(Integer wecomStatus) {
        this.wecomStatus = wecomStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getContactInfor() {
        return contactInfor;
    }

    public void setContactInfor(String contactInfor) {
        this.contactInfor = contactInfor;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    /**
     * Returns the primitive field, so it returns 0 both when the value was never set and when it
     * was explicitly set to 0.
     */
    public int getAutoStatus() {
        return autoStatus;
    }

    /**
     * A caller that holds a nullable Integer must unwrap it before calling this setter. Passing a
     * null Integer throws a NullPointerException during auto-unboxing.
     */
    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    @Override
    public String toString() {
        // The string is built by plain concatenation, so null fields print as the text null. A
        // null clientCode gives clientCode='null', which looks the same as a clientCode holding
        // the four-letter string "null". The output includes the contact details and contact
        // person in full, as well as every other field in declaration order.
        return "CluePoolDo{" +
                "clueId=" + clueId +
                ", clientCode='" + clientCode + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientClass=" + clientClass +
                ", channelType='" + channelType + '\'' +
                ", subNum=" + subNum +
                ", followGroupNum=" + followGroupNum +
                ", address='" + address + '\'' +
                ", mainBusiness='" + mainBusiness + '\'' +
                ", rankingDesc='" + rankingDesc + '\'' +
                ", wecomStatus=" + wecomStatus +
                ", status=" + status +
                ", externalUserId='" + externalUserId + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", contactInfor='" + contactInfor + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", invalidReason='" + invalidReason + '\'' +
                ", autoStatus=" + autoStatus +
                '}';
    }
}
