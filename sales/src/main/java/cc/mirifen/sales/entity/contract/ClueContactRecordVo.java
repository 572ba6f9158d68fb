/*
 * Serializable bundle of a last contact time, a list of visit records and a list of contacts;
 * setters store and getters return the same references without copying, so an unset field stays
 * null.
 */
package cc.mirifen.sales.entity.contract;

import cc.mirifen.sales.entity.clue.ClueContactVo;
import cc.mirifen.sales.entity.clue.VisitRecordVo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ClueContactRecordVo implements Serializable {

    private Date lastContactTime;

    /**
     * Holds entity.clue.VisitRecordVo, not the dto.clue class of the same simple name that
     * ClueContactInterface takes.
     */
    private List<VisitRecordVo> visitRecordVoList;

    private List<ClueContactVo> contactVoList;

    private static final long serialVersionUID = 1607024355L;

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
}
