/*
 * Row of the clue_pool table, the central clue record. It holds the client's identity and
 * classification, contact details, rating codes, counters, status and follow-up state, external
 * ids, import source fields, and create and update audit fields. ClueContactEntity,
 * ClueDistributorEntity, ClueLogEntity, CluePropertyEntity, ContractEntity and VisitRecordVo each
 * carry a clueId field of the same name and type as this key. Every field is a nullable wrapper or
 * reference with a plain accessor, and the class validates nothing and fills no defaults.
 */
package cc.mirifen.sales.entity.clue;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "clue_pool")
public class CluePoolEntity implements Serializable {
    /**
     * Integer key produced by the generator named JDBC, not by callers.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer clueId;

    /**
     * Text code kept apart from the numeric clueId. Nothing here makes it unique.
     */
    private String clientCode;

    private String clientName;

    /**
     * Integer code. ClientTypeEnum.getName takes such an int, labels 1 and 2, and gives empty text
     * for anything else. Unboxing a null here into that call throws NullPointerException.
     */
    private Integer clientType;

    private Integer clientClass;

    /**
     * Text, unlike the Integer clientType and clientClass beside it, so it is compared as a
     * string.
     */
    private String channelType;

    private String mainBusiness;

    private String contactPerson;

    /**
     * Spelled contactInfor here, while ClueContactEntity uses contactInfo, so copying between them
     * must map the names by hand.
     */
    private String contactInfor;

    private Integer mobileStatus;

    /**
     * subNum and followGroupNum are nullable counts. Arithmetic such as subNum + 1 unboxes and
     * throws NullPointerException while the field is null.
     */
    private Integer subNum;

    private Integer followGroupNum;

    private String address;

    private String rankingDesc;

    /**
     * communicateWilling and salesCooperation are Integer codes. CommunicateWillingEnum and
     * SalesCooperationEnum each label 1 to 3, so getName(3) gives the high label and 0 gives empty
     * text.
     */
    private Integer communicateWilling;

    private Integer salesCooperation;

    /**
     * cleanNum and flagInvalidNum are counters with the same null rule as subNum: a new object
     * starts them at null, not 0.
     */
    private Integer cleanNum;

    private Integer flagInvalidNum;

    private Integer wecomStatus;

    /**
     * Integer user id, while createUserId and updateUserId are Strings, so comparing them needs a
     * conversion.
     */
    private Integer lastContactUserid;

    /**
     * Integer status code. ClueStatusEnum lists -1, 0 and 1, and its getName gives empty text for
     * any other value.
     */
    private Integer status;

    private Integer followUpStatus;

    /**
     * Date getters return the stored mutable object, so a caller who edits it changes the entity
     * directly.
     */
    private Date lastFollowUpTime;

    private String externalUserId;

    private String customerId;

    private String customerCode;

    private String waybillNo;

    /**
     * Free text with no link to status. Setting one does not change the other.
     */
    private String invalidReason;

    /**
     * toolsId and toolsImportId are text ids stored as given, and nothing here checks them.
     */
    private String toolsId;

    private String toolsImportId;

    private String remark;

    /**
     * Audit fields are plain values. This class sets neither the times nor the user ids, so the
     * code saving the row must.
     */
    private Date createTime;

    private String createUserId;

    private Date updateTime;

    private String updateUserId;

    /**
     * Changing this value stops previously serialized objects of this class from deserializing.
     */
    private static final long serialVersionUID = 1607024355L;

    public Integer getClueId() {
        return clueId;
    }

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

    public Integer getClientType() {
        return clientType;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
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

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactInfor() {
        return contactInfor;
    }

    public void setContactInfor(String contactInfor) {
        this.contactInfor = contactInfor;
    }

    public Integer getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(Integer mobileStatus) {
        this.mobileStatus = mobileStatus;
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

    public String getRankingDesc() {
        return rankingDesc;
    }

    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc;
    }

    public Integer getCommunicateWilling() {
        return communicateWilling;
    }

    public void setCommunicateWilling(Integer communicateWilling) {
        this.communicateWilling = communicateWilling;
    }

    public Integer getSalesCooperation() {
        return salesCooperation;
    }

    public void setSalesCooperation(Integer salesCooperation) {
        this.salesCooperation = salesCooperation;
    }

    public Integer getCleanNum() {
        return cleanNum;
    }

    public void setCleanNum(Integer cleanNum) {
        this.cleanNum = cleanNum;
    }

    public Integer getFlagInvalidNum() {
        return flagInvalidNum;
    }

    public void setFlagInvalidNum(Integer flagInvalidNum) {
        this.flagInvalidNum = flagInvalidNum;
    }

    public Integer getWecomStatus() {
        return wecomStatus;
    }

    public void setWecomStatus(Integer wecomStatus) {
        this.wecomStatus = wecomStatus;
    }

    public Integer getLastContactUserid() {
        return lastContactUserid;
    }

    public void setLastContactUserid(Integer lastContactUserid) {
        this.lastContactUserid = lastContactUserid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFollowUpStatus() {
        return followUpStatus;
    }

    public void setFollowUpStatus(Integer followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public Date getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(Date lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getToolsId() {
        return toolsId;
    }

    public void setToolsId(String toolsId) {
        this.toolsId = toolsId;
    }

    public String getToolsImportId() {
        return toolsImportId;
    }

    public void setToolsImportId(String toolsImportId) {
        this.toolsImportId = toolsImportId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
