/*
 * Contract for the status_N cleanup steps, taking the acting user and a reference date.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import java.util.Date;

public interface ClueCleanHandle {

    BaseJsonVo cleanClue(String userId, Date date);
}
