/*
 * Spring bean status_3 that cleans relations in follow-up status ADD_UNCOMMUNICATED, the same
 * status as status_2 but with a longer wait.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 待沟通
 */
@Component("status_3")
public class UnCommunicationHandle extends ClueCleanBase implements ClueCleanHandle {
    @Override
    public BaseJsonVo cleanClue(String userId, Date date) {
        // With the default dayOfNotCommunicated of 5, the window runs from the date offset by -6
        // days to -5 days.
        Date start = DateUtils.getAddDateByDay(date, -(dayOfNotCommunicated + 1));
        Date end = DateUtils.getAddDateByDay(date, -dayOfNotCommunicated);
        return super.cleanClue(FollowupStatusEnum.ADD_UNCOMMUNICATED.getValue(), start, end, userId);
    }
}
