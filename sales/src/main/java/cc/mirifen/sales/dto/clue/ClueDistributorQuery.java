/*
 * Extends the clue pool query with one extra filter, businessType. All other criteria and paging
 * values are inherited from CluePoolQuery.
 */
package cc.mirifen.sales.dto.clue;

public class ClueDistributorQuery extends CluePoolQuery {

    private Integer businessType;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    @Override
    public String toString() {
        // Reads the inherited fields directly, which requires them to be visible to this subclass;
        // text values are quoted and the others are printed bare.
        return "ClueDistributorQuery{" +
                "businessType=" + businessType +
                ", distributorId=" + distributorId +
                ", clueId=" + clueId +
                ", channelName='" + channelName + '\'' +
                ", clientName='" + clientName + '\'' +
                ", contactInfor='" + contactInfor + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", clientType=" + clientType +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", followUpStatus=" + followUpStatus +
                ", status=" + status +
                ", pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                '}';
    }
}
