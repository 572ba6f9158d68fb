/*
 * Spring bean status_2 that cleans clue relations in follow-up status ADD_UNCOMMUNICATED through
 * the shared base loop.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.entity.clue.FollowupStatusEnum;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component("status_2")
public class AddWechatHandle extends ClueCleanBase implements ClueCleanHandle {

    @Override
    public BaseJsonVo cleanClue(String userId, Date date) {
        //已添加微信未沟通
        Date start = DateUtils.getAddDateByDay(date, -(dayAfterAddWechat + 1));
        // With the default dayAfterAddWechat of 2, the window runs from the date offset by -3 days
        // to the date offset by -2 days.
        Date end = DateUtils.getAddDateByDay(date, -dayAfterAddWechat);
        return super.cleanClue(FollowupStatusEnum.ADD_UNCOMMUNICATED.getValue(), start, end, userId);
    }
}
