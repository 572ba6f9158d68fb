/*
 * Holds one customer clue for the clue pool: stored codes with their display names, creator and
 * updater data, assignment details, and nested lists of visits, contacts, contracts, tags,
 * follow-up records and operation logs. All state is read and written through plain accessors, and
 * no method derives one field from another, so a caller must set each display name separately from
 * its code. EasyExcel maps only the annotated subset to a 21-column sheet, while toString prints
 * every instance field. Eleven String setters trim their input before storing it; every other
 * setter stores its argument unchanged.
 */
package cc.mirifen.sales.entity.clue;

import cc.mirifen.sales.dto.tag.ClueTagVo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

@ExcelIgnoreUnannotated
public class CluePoolVo implements Serializable {

    /**
     * Column position comes from index, not from declaration order, and value supplies the header
     * text. The indexes here run without gaps from clueId at 0 to customerCode at 20.
     */
    @ExcelProperty(value = "客户id", index = 0)
    protected Integer clueId;
    /**
     * 客户编号
     */
    @ExcelProperty(value = "客户编码", index = 1)
    protected String clientCode;
    /**
     * 创建时间
     */
    @ExcelProperty(value = "创建时间", index = 2)
    protected Date createTime;
    /**
     * 客户名称
     */
    @ExcelProperty(value = "客户名称", index = 3)
    protected String clientName;
    /**
     * 客户联系方式(可多选)
     */
    @ExcelProperty(value = "联系方式", index = 4)
    protected String contactInfor;
    /**
     * 客户类型
     */
    protected Integer clientType;
    /**
     * Only the display name is a column and the code above it is not, so column 5 shows whatever
     * clientTypeName was set to. If a caller sets clientType but not the name, the column comes
     * out empty. The same code-and-name split holds for clientClass, channelType, mainBusiness,
     * communicateWilling, salesCooperation, followUpStatus and status.
     */
    @ExcelProperty(value = "客户类型名称", index = 5)
    protected String clientTypeName;
    /**
     * 客户分类
     */
    protected Integer clientClass;
    /**
     * Column 6 follows the same rule: clientClass never reaches the sheet, and nothing in this
     * class fills clientClassName from it.
     */
    @ExcelProperty(value = "客户分类名称", index = 6)
    protected String clientClassName;
    /**
     * 渠道类型
     */
    protected String channelType;
    /**
     * Unlike the other reference fields, this one starts non-null. A fresh instance returns ""
     * from getChannelTypeName, exports an empty name at column 7 and prints channelTypeName='' in
     * toString. An explicit setChannelTypeName(null) brings back null.
     */
    @ExcelProperty(value = "渠道类型名称", index = 7)
    protected String channelTypeName = "";
    /**
     * 联系人/负责人
     */
    @ExcelProperty(value = "联系人", index = 8)
    protected String contactPerson;
    /**
     * 订阅人数
     */
    @ExcelProperty(value = "订阅人数", index = 9)
    protected Integer subNum;
    /**
     * 跟团人数
     */
    @ExcelProperty(value = "跟团人数", index = 10)
    protected Integer followGroupNum;
    /**
     * 地区
     */
    @ExcelProperty(value = "地区", index = 11)
    protected String address;
    /**
     * 主营类目
     */
    protected String mainBusiness;
    /**
     * The raw mainBusiness string is trimmed by its setter, but this exported name is stored
     * exactly as given, so surrounding spaces reach column 12.
     */
    @ExcelProperty(value = "主营类目名称", index = 12)
    protected String mainBusinessName;
    /**
     * 排名
     */
    @ExcelProperty(value = "排名", index = 13)
    protected String rankingDesc;
    /**
     * 沟通意愿
     */
    protected Integer communicateWilling;
    /**
     * communicateWilling and salesCooperation are Integer codes kept off the sheet. Columns 14 and
     * 15 carry only their names, which the setters store without trimming.
     */
    @ExcelProperty(value = "沟通意愿名称", index = 14)
    protected String communicateWillingName;
    /**
     * 销售配合度
     */
    protected Integer salesCooperation;
    @ExcelProperty(value = "销售配合度名称", index = 15)
    protected String salesCooperationName;
    /**
     * 掉私总次数
     */
    protected Integer cleanNum;
    /**
     * 标记无效次数
     */
    @ExcelProperty(value = "标记无效次数", index = 16)
    protected Integer flagInvalidNum;
    /**
     * wecomStatus and wecomStatusName are private rather than protected, like lastContactUserid,
     * invalidReason, mobileStatus, mobileStatusDesc and tagList, so a subclass must reach them
     * through the accessors. None of these is exported.
     */
    private Integer wecomStatus;
    private String wecomStatusName;

    /**
     * The manager is held as an Integer user ID here, while createUserId and updateUserId are
     * Strings. Only lastContactName is exported, at column 17, and nothing in this class ties that
     * name to this ID.
     */
    private Integer lastContactUserid;
    /**
     * 客户经理
     */
    @ExcelProperty(value = "客户经理名称", index = 17)
    protected String lastContactName;
    /**
     * 创建人ID
     */
    protected String createUserId;
    /**
     * 创建人
     */
    protected String createUserName;
    /**
     * 更新时间
     */
    protected Date updateTime;
    /**
     * 更新人ID
     */
    protected String updateUserId;
    /**
     * 更新人
     */
    protected String updateUserName;
    /**
     * 跟进状态
     */
    protected Integer followUpStatus;
    /**
     * Column 18 holds the follow-up status text; the Integer followUpStatus above it stays in the
     * object only.
     */
    @ExcelProperty(value = "跟进状态", index = 18)
    protected String followUpStatusName;
    /**
     * 状态
     */
    protected Integer status;
    /**
     * status and statusName follow the same split: statusName goes to column 19 and status is
     * never exported.
     */
    @ExcelProperty(value = "状态名称", index = 19)
    protected String statusName;
    /**
     * 接手时间
     */
    protected Date firstContactTime;
    /*
     *上次标记无效时间
     * */
    protected Date lastSignTime;
    /*
     *掉私海时间
     * */
    protected Date lastCleanTime;
    /*
     *当前负责人openid
     * */
    protected String openId;
    /*
     *是否可分配
     * */
    protected boolean canDistribute;
    /*
     *物流单号
     * */
    protected String waybillNo;
    /*
     *提醒
     * */
    protected String reminder;
    /*
     *客户编码
     * */
    @ExcelProperty(value = "ERP客户ID", index = 20)
    protected String customerCode;
    /*
     *最后一次沟通时间
     * */
    protected Date lastContactTime;

    /**
     * The nested lists, from visitRecordVoList down to logVoList, start as null and are never
     * created by this class, so readers must check for null before iterating. The getters hand
     * back the stored list itself, so changes a caller makes to it show up in this object.
     */
    protected List<VisitRecordVo> visitRecordVoList;

    /*
     *联系方式
     * */
    protected List<ClueContactVo> contactVoList;

    /*
     *关联合同
     * */
    protected List<Map<String, Object>> contractList;
    /*
     *标记无效原因
     * */
    private String invalidReason;

    /**
     * 手机状态
     */
    private Integer mobileStatus;

    /**
     * 手机状态描述
     */
    private String mobileStatusDesc;

    private List<ClueTagVo> tagList;
    /**
     * Holds ClueTrackRecord entries, the follow-up history beans defined in the same package.
     */
    protected List<ClueTrackRecord> clueFollowList;
    protected List<ClueOperateLogVo> logVoList;

    public String getChannelTypeName() {
        return channelTypeName;
    }

    public void setChannelTypeName(String channelTypeName) {
        this.channelTypeName = channelTypeName;
    }

    /**
     * 获取客户id
     *
     * @return clueId
     */
    public Integer getClueId() {
        return clueId;
    }

    /**
     * 设置客户id
     *
     * @param clueId
     */
    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    /**
     * 获取客户编号
     *
     * @return clientCode
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * 设置客户编号
     *
     * @param clientCode
     */
    public void setClientCode(String clientCode) {
        // Trims before storing and keeps null as null, so " C001 " becomes "C001". The same rule
        // holds in the setters for clientName, contactInfor, channelType, contactPerson, address,
        // mainBusiness, rankingDesc, createUserId, updateUserId and openId.
        this.clientCode = clientCode == null ? null : clientCode.trim();
    }

    /**
     * 获取创建时间
     *
     * @return createTime
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     *
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        // Stores the Date reference as given, so later changes to the passed Date object also
        // change this field. The same holds for every Date setter here.
        this.createTime = createTime;
    }

    /**
     * 获取客户名称
     *
     * @return clientName
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * 设置客户名称
     *
     * @param clientName
     */
    public void setClientName(String clientName) {
        // Blank input such as "   " trims to "" and is stored as an empty name, not as null.
        this.clientName = clientName == null ? null : clientName.trim();
    }

    /**
     * 获取客户联系方式(可多选)
     *
     * @return contactInfor
     */
    public String getContactInfor() {
        return contactInfor;
    }

    /**
     * 设置客户联系方式(可多选)
     *
     * @param contactInfor
     */
    public void setContactInfor(String contactInfor) {
        // contactInfor is a single trimmed string even though several contact methods may be
        // recorded. The structured entries live separately in contactVoList, and nothing here
        // keeps the two in step.
        this.contactInfor = contactInfor == null ? null : contactInfor.trim();
    }

    /**
     * 获取客户类型
     *
     * @return clientType
     */
    public Integer getClientType() {
        return clientType;
    }

    /**
     * 设置客户类型
     *
     * @param clientType
     */
    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public String getClientTypeName() {
        return clientTypeName;
    }

    /**
     * Name setters like this one store their argument unchanged, unlike the trimming setters for
     * the String code fields.
     */
    public void setClientTypeName(String clientTypeName) {
        this.clientTypeName = clientTypeName;
    }

    /**
     * 获取客户分类
     *
     * @return clientClass
     */
    public Integer getClientClass() {
        return clientClass;
    }

    /**
     * 设置客户分类
     *
     * @param clientClass
     */
    public void setClientClass(Integer clientClass) {
        this.clientClass = clientClass;
    }

    public String getClientClassName() {
        return clientClassName;
    }

    public void setClientClassName(String clientClassName) {
        this.clientClassName = clientClassName;
    }

    public List<ClueTagVo> getTagList() {
        return tagList;
    }

    public void setTagList(List<ClueTagVo> tagList) {
        this.tagList = tagList;
    }

    /**
     * 获取渠道类型
     *
     * @return channelType
     */
    public String getChannelType() {
        return channelType;
    }

    /**
     * 设置渠道类型
     *
     * @param channelType
     */
    public void setChannelType(String channelType) {
        // channelType is a String code, while clientType and clientClass are Integer codes. The
        // setter trims it, and its display name defaults to "".
        this.channelType = channelType == null ? null : channelType.trim();
    }

    /**
     * 获取联系人/负责人
     *
     * @return contactPerson
     */
    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * 设置联系人/负责人
     *
     * @param contactPerson
     */
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson == null ? null : contactPerson.trim();
    }

    /**
     * 获取订阅人数
     *
     * @return subNum
     */
    public Integer getSubNum() {
        return subNum;
    }

    /**
     * 设置订阅人数
     *
     * @param subNum
     */
    public void setSubNum(Integer subNum) {
        // There is no range check, so a negative or null count is stored as given; subNum and
        // followGroupNum go to columns 9 and 10 unchanged.
        this.subNum = subNum;
    }

    /**
     * 获取跟团人数
     *
     * @return followGroupNum
     */
    public Integer getFollowGroupNum() {
        return followGroupNum;
    }

    /**
     * 设置跟团人数
     *
     * @param followGroupNum
     */
    public void setFollowGroupNum(Integer followGroupNum) {
        this.followGroupNum = followGroupNum;
    }

    /**
     * 获取地区
     *
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置地区
     *
     * @param address
     */
    public void setAddress(String address) {
        // The trimmed address is what column 11 exports.
        this.address = address == null ? null : address.trim();
    }

    /**
     * 获取主营类目
     *
     * @return mainBusiness
     */
    public String getMainBusiness() {
        return mainBusiness;
    }

    /**
     * 设置主营类目
     *
     * @param mainBusiness
     */
    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness == null ? null : mainBusiness.trim();
    }

    /**
     * 获取排名
     *
     * @return rankingDesc
     */
    public String getRankingDesc() {
        return rankingDesc;
    }

    /**
     * 设置排名
     *
     * @param rankingDesc
     */
    public void setRankingDesc(String rankingDesc) {
        this.rankingDesc = rankingDesc == null ? null : rankingDesc.trim();
    }

    /**
     * 获取沟通意愿
     *
     * @return communicateWilling
     */
    public Integer getCommunicateWilling() {
        return communicateWilling;
    }

    /**
     * 设置沟通意愿
     *
     * @param communicateWilling
     */
    public void setCommunicateWilling(Integer communicateWilling) {
        this.communicateWilling = communicateWilling;
    }

    /**
     * 获取销售配合度
     *
     * @return salesCooperation
     */
    public Integer getSalesCooperation() {
        return salesCooperation;
    }

    /**
     * 设置销售配合度
     *
     * @param salesCooperation
     */
    public void setSalesCooperation(Integer salesCooperation) {
        this.salesCooperation = salesCooperation;
    }

    /**
     * 获取掉私总次数
     *
     * @return cleanNum
     */
    public Integer getCleanNum() {
        return cleanNum;
    }

    /**
     * 设置掉私总次数
     *
     * @param cleanNum
     */
    public void setCleanNum(Integer cleanNum) {
        // cleanNum is not exported, while flagInvalidNum below is exported at column 16.
        this.cleanNum = cleanNum;
    }

    /**
     * 获取标记无效次数
     *
     * @return flagInvalidNum
     */
    public Integer getFlagInvalidNum() {
        return flagInvalidNum;
    }

    /**
     * 设置标记无效次数
     *
     * @param flagInvalidNum
     */
    public void setFlagInvalidNum(Integer flagInvalidNum) {
        this.flagInvalidNum = flagInvalidNum;
    }

    public Integer getWecomStatus() {
        return wecomStatus;
    }

    public Integer getLastContactUserid() {
        return lastContactUserid;
    }

    public void setLastContactUserid(Integer lastContactUserid) {
        this.lastContactUserid = lastContactUserid;
    }

    /**
     * 获取创建人ID
     *
     * @return createUserId
     */
    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * 设置创建人ID
     *
     * @param createUserId
     */
    public void setCreateUserId(String createUserId) {
        // createUserId is trimmed here, but createUserName is stored untrimmed by its own setter.
        this.createUserId = createUserId == null ? null : createUserId.trim();
    }

    /**
     * 获取更新时间
     *
     * @return updateTime
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取更新人ID
     *
     * @return updateUserId
     */
    public String getUpdateUserId() {
        return updateUserId;
    }

    /**
     * 设置更新人ID
     *
     * @param updateUserId
     */
    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId == null ? null : updateUserId.trim();
    }


    /**
     * 获取跟进状态
     *
     * @return followUpStatus
     */
    public Integer getFollowUpStatus() {
        return followUpStatus;
    }

    /**
     * 设置跟进状态
     *
     * @param followUpStatus
     */
    public void setFollowUpStatus(Integer followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    /**
     * 获取状态
     *
     * @return status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 设置状态
     *
     * @param status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 获取接手时间
     *
     * @return firstContactTime
     */
    public Date getFirstContactTime() {
        return firstContactTime;
    }

    /**
     * 设置接手时间
     *
     * @param firstContactTime
     */
    public void setFirstContactTime(Date firstContactTime) {
        this.firstContactTime = firstContactTime;
    }

    public Date getLastSignTime() {
        return lastSignTime;
    }

    public void setLastSignTime(Date lastSignTime) {
        this.lastSignTime = lastSignTime;
    }

    public Date getLastCleanTime() {
        return lastCleanTime;
    }

    /**
     * lastSignTime and lastCleanTime are set independently of flagInvalidNum and cleanNum; no
     * setter here updates a counter together with its time.
     */
    public void setLastCleanTime(Date lastCleanTime) {
        this.lastCleanTime = lastCleanTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId == null ? null : openId.trim();
    }

    public String getCommunicateWillingName() {
        return communicateWillingName;
    }

    public void setCommunicateWillingName(String communicateWillingName) {
        this.communicateWillingName = communicateWillingName;
    }

    public String getSalesCooperationName() {
        return salesCooperationName;
    }

    public void setSalesCooperationName(String salesCooperationName) {
        this.salesCooperationName = salesCooperationName;
    }

    /**
     * Plain assignment; wecomStatusName is not updated from it and must be set on its own.
     */
    public void setWecomStatus(Integer wecomStatus) {
        this.wecomStatus = wecomStatus;
    }

    public String getWecomStatusName() {
        return wecomStatusName;
    }

    public void setWecomStatusName(String wecomStatusName) {
        this.wecomStatusName = wecomStatusName;
    }

    public String getLastContactName() {
        return lastContactName;
    }

    public void setLastContactName(String lastContactName) {
        this.lastContactName = lastContactName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getFollowUpStatusName() {
        return followUpStatusName;
    }

    public void setFollowUpStatusName(String followUpStatusName) {
        this.followUpStatusName = followUpStatusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<ClueTrackRecord> getClueFollowList() {
        return clueFollowList;
    }

    public void setClueFollowList(List<ClueTrackRecord> clueFollowList) {
        this.clueFollowList = clueFollowList;
    }

    public List<ClueOperateLogVo> getLogVoList() {
        return logVoList;
    }

    public void setLogVoList(List<ClueOperateLogVo> logVoList) {
        this.logVoList = logVoList;
    }

    /**
     * canDistribute is a primitive boolean, so a fresh object reports false until
     * setCanDistribute(true) is called, and no unknown state can be stored.
     */
    public boolean isCanDistribute() {
        return canDistribute;
    }

    public void setCanDistribute(boolean canDistribute) {
        this.canDistribute = canDistribute;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    /**
     * Stored untrimmed, unlike openId above.
     */
    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public List<Map<String, Object>> getContractList() {
        return contractList;
    }

    public void setContractList(List<Map<String, Object>> contractList) {
        // Each contract is an untyped map, so its key names and value types depend entirely on the
        // caller that builds the list.
        this.contractList = contractList;
    }

    public String getMainBusinessName() {
        return mainBusinessName;
    }

    public void setMainBusinessName(String mainBusinessName) {
        this.mainBusinessName = mainBusinessName;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * customerCode, exported at column 20, is stored as given, while clientCode at column 1 is
     * trimmed by its setter.
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Date getLastContactTime() {
        return lastContactTime;
    }

    public void setLastContactTime(Date lastContactTime) {
        this.lastContactTime = lastContactTime;
    }

    public List<VisitRecordVo> getVisitRecordVoList() {
        return visitRecordVoList;
    }

    public void setVisitRecordVoList(List<VisitRecordVo> visitRecordVoList) {
        this.visitRecordVoList = visitRecordVoList;
    }

    public List<ClueContactVo> getContactVoList() {
        return contactVoList;
    }

    public void setContactVoList(List<ClueContactVo> contactVoList) {
        this.contactVoList = contactVoList;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    /**
     * Stored as given; nothing here links it to flagInvalidNum or lastSignTime.
     */
    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public Integer getMobileStatus() {
        return mobileStatus;
    }

    /**
     * mobileStatus and mobileStatusDesc are another private code-and-text pair that is not
     * exported; neither setter fills the other.
     */
    public void setMobileStatus(Integer mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public String getMobileStatusDesc() {
        return mobileStatusDesc;
    }

    public void setMobileStatusDesc(String mobileStatusDesc) {
        this.mobileStatusDesc = mobileStatusDesc;
    }

    /**
     * Prints every instance field on one line. String fields are wrapped in single quotes and
     * print as 'null' when unset, and nested lists print through their elements' own toString, so
     * the output grows with the lists.
     */
    @Override
    public String toString() {
        return "CluePoolVo{" +
                "clueId=" + clueId +
                ", clientCode='" + clientCode + '\'' +
                ", createTime=" + createTime +
                ", clientName='" + clientName + '\'' +
                ", contactInfor='" + contactInfor + '\'' +
                ", clientType=" + clientType +
                ", clientTypeName='" + clientTypeName + '\'' +
                ", clientClass=" + clientClass +
                ", clientClassName='" + clientClassName + '\'' +
                ", channelType='" + channelType + '\'' +
                ", channelTypeName='" + channelTypeName + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", subNum=" + subNum +
                ", followGroupNum=" + followGroupNum +
                ", address='" + address + '\'' +
                ", mainBusiness='" + mainBusiness + '\'' +
                ", mainBusinessName='" + mainBusinessName + '\'' +
                ", rankingDesc='" + rankingDesc + '\'' +
                ", communicateWilling=" + communicateWilling +
                ", communicateWillingName='" + communicateWillingName + '\'' +
                ", salesCooperation=" + salesCooperation +
                ", salesCooperationName='" + salesCooperationName + '\'' +
                ", cleanNum=" + cleanNum +
                ", flagInvalidNum=" + flagInvalidNum +
                ", wecomStatus=" + wecomStatus +
                ", wecomStatusName='" + wecomStatusName + '\'' +
                ", lastContactUserid=" + lastContactUserid +
                ", lastContactName='" + lastContactName + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", createUserName='" + createUserName + '\'' +
                ", updateTime=" + updateTime +
                ", updateUserId='" + updateUserId + '\'' +
                ", updateUserName='" + updateUserName + '\'' +
                ", followUpStatus=" + followUpStatus +
                ", followUpStatusName='" + followUpStatusName + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", firstContactTime=" + firstContactTime +
                ", lastSignTime=" + lastSignTime +
                ", lastCleanTime=" + lastCleanTime +
                ", openId='" + openId + '\'' +
                ", canDistribute=" + canDistribute +
                ", waybillNo='" + waybillNo + '\'' +
                ", reminder='" + reminder + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", lastContactTime=" + lastContactTime +
                ", visitRecordVoList=" + visitRecordVoList +
                ", contactVoList=" + contactVoList +
                ", contractList=" + contractList +
                ", invalidReason='" + invalidReason + '\'' +
                ", mobileStatus=" + mobileStatus +
                ", mobileStatusDesc='" + mobileStatusDesc + '\'' +
                ", tagList=" + tagList +
                ", clueFollowList=" + clueFollowList +
                ", logVoList=" + logVoList +
                '}';
    }

    /**
     * A fixed serialization ID. Changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1607024355L;
}
