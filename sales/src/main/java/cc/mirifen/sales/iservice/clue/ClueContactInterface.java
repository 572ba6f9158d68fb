package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.clue.ClueContactDo;
import cc.mirifen.sales.dto.clue.VisitRecordVo;
import cc.mirifen.sales.entity.clue.ClueContactEntity;

/**
 * This VisitRecordVo is cc.mirifen.sales.dto.clue.VisitRecordVo, a different class from
 * entity.clue.VisitRecordVo with the same simple name. The imports must match the class each
 * caller actually builds.
 */
public interface ClueContactInterface extends BaseInterface<ClueContactEntity, Integer> {
    /**
     * 公共方法-保存线索联系人
     * @param clueContactDo
     * @return
     */
    BaseJsonVo saveContactInfo(ClueContactDo clueContactDo);

    /**
     * 获取线索联系人
     * @param clueId
     * @return
     */
    BaseJsonVo getContactList(Integer clueId);

    /**
     * 线索拜访记录
     * @param clueId
     * @return
     */
    BaseJsonVo getClueVisiRecordList(Integer clueId);

    /**
     * 保存线索拜访记录
     *
     * @param clueVisitRecordVo
     * @param userId
     * @return
     */
    BaseJsonVo saveVisitRecord(VisitRecordVo clueVisitRecordVo, String userId);

    /**
     * 根据id删除线索拜访记录
     *
     * @param visitRecordsId
     * @return
     */
    BaseJsonVo deleteVisiRecord(Integer visitRecordsId);

}
