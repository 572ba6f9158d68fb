/*
 * Spring bean status_1 that cleans clue relations in follow-up status UNADD_WECOM through the
 * shared base loop.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;

import java.util.Date;

import org.springframework.stereotype.Component;

/**
 * 待添加微信
 */
@Component("status_1")
public class UnAddWechatHandle extends ClueCleanBase implements ClueCleanHandle {
    @Override
    public BaseJsonVo cleanClue(String userId, Date date) {
        // Shares dayAfterAddWechat with status_2; at the default of 2 the window runs from offset
        // -3 days to -2 days.
        Date start = DateUtils.getAddDateByDay(date, -(dayAfterAddWechat + 1));
        Date end = DateUtils.getAddDateByDay(date, -dayAfterAddWechat);
        return super.cleanClue(FollowupStatusEnum.UNADD_WECOM.getValue(), start, end, userId);
    }
}
