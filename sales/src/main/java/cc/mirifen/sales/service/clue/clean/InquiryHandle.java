/*
 * Spring bean status_4 that cleans clue relations in follow-up status CONSULTING_SERVICE through
 * the shared base loop.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * 已咨询业务
 */
@Service("status_4")
public class InquiryHandle extends ClueCleanBase implements ClueCleanHandle {

    @Override
    public BaseJsonVo cleanClue(String userId, Date date) {
        // With the default dayOfInquiry of 7, the window runs from the date offset by -8 days to
        // the date offset by -7 days.
        Date start = DateUtils.getAddDateByDay(date, -(dayOfInquiry + 1));
        Date end = DateUtils.getAddDateByDay(date, -dayOfInquiry);
        return super.cleanClue(FollowupStatusEnum.CONSULTING_SERVICE.getValue(), start, end, userId);
    }
}
