/*
 * Spring bean status_5 whose cleanup ignores its user and date arguments and returns an empty
 * success result.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component("status_5")
public class LaunchFlowHandle extends ClueCleanBase implements ClueCleanHandle {

    @Override
    public BaseJsonVo cleanClue(String userId, Date date) {

        return BaseJsonVo.success("");
    }
}
