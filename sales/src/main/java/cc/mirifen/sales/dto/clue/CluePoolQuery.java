/*
 * Filter set for listing clues that adds distributor, clue, contact, client, date-range and status
 * criteria to the page number and size inherited from QueryBase. Every field is a nullable
 * reference with no default, so a criterion is simply absent until set. Nothing here checks the
 * values or how the fields combine. Because the fields are protected, toString can print the
 * inherited pageSize and currentPage alongside this class's own fields.
 */
package cc.mirifen.sales.dto.clue;

import cc.mirifen.sales.dto.QueryBase;
import java.util.List;

public class CluePoolQuery extends QueryBase {

    protected Integer distributorId;

    protected Integer clueId;

    /**
     * Carries several clue ids at once next to the single clueId. Both may be set, and this class
     * does not reconcile them.
     */
    protected List<Integer> clueIdList;

    protected String channelName;

    protected String clientName;

    /**
     * Spelled contactInfor, unlike contactInfo in ClueContactDo. The getter and setter keep this
     * spelling, so a request parameter bound to it must use the same name.
     */
    protected String contactInfor;

    protected String contactPerson;

    protected Integer clientType;

    /**
     * start and end are kept as raw strings with no parsing or ordering check here, so an end
     * earlier than start passes through unchanged.
     */
    protected String start;

    protected String end;

    protected Integer followUpStatus;

    protected Integer status;

    protected Integer mobileStatus;

    protected String orderBy;

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
    }

    public Integer getClueId() {
        return clueId;
    }

    public void setClueId(Integer clueId) {
        this.clueId = clueId;
    }

    public List<Integer> getClueIdList() {
        return clueIdList;
    }

    public void setClueIdList(List<Integer> clueIdList) {
        this.clueIdList = clueIdList;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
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

    public Integer getClientType() {
        return clientType;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Integer getFollowUpStatus() {
        return followUpStatus;
    }

    public void setFollowUpStatus(Integer followUpStatus) {
        this.followUpStatus = followUpStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(Integer mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public String toString() {
        // The id list prints through List.toString, as in clueIdList=[3, 7], and unset strings
        // print as 'null'.
        return "CluePoolQuery{distributorId=" + distributorId +
                ", clueId=" + clueId +
                ", clueIdList=" + clueIdList +
                ", channelName='" + channelName + '\'' +
                ", clientName='" + clientName + '\'' +
                ", contactInfor='" + contactInfor + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", clientType=" + clientType +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", followUpStatus=" + followUpStatus +
                ", status=" + status +
                ", mobileStatus=" + mobileStatus +
                ", orderBy='" + orderBy + '\'' +
                ", pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                '}';
    }
}
