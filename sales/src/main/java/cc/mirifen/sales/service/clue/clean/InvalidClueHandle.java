/*
 * Spring bean status_0 that deletes clues flagged invalid often enough. It fetches EFFECTIVE and
 * INVALID clues matching the invalidNum query and merges them. It then passes each through a
 * threshold check before deleteClue.
 */
package cc.mirifen.sales.service.clue.clean;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.entity.clue.CluePoolEntity;
import cc.mirifen.sales.entity.clue.ClueStatusEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * 标记无效的客户
 */
@Component("status_0")
public class InvalidClueHandle extends ClueCleanBase implements ClueCleanHandle {

    @Override
    public BaseJsonVo cleanClue(String userId, Date date) {
        logger.info("开始清理标记无效的客户:{},{}", userId, date);
        CluePoolEntity query = new CluePoolEntity();
        query.setFlagInvalidNum(invalidNum);
        query.setStatus(ClueStatusEnum.EFFECTIVE.getValue());
        List<CluePoolEntity> list = cluePoolInterface.getList(query, 0l);
        // The same query object is reused; only its status changes before the second fetch.
        query.setStatus(ClueStatusEnum.INVALID.getValue());
        List<CluePoolEntity> list2 = cluePoolInterface.getList(query, 0l);
        List<CluePoolEntity> listAll = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            listAll.addAll(list);
        }
        if (CollectionUtils.isNotEmpty(list2)) {
            listAll.addAll(list2);
        }
        // Passed to the per-clue check, which uses it only in the log message and compares against
        // the field instead.
        Integer invalidNum = this.invalidNum;
        if (CollectionUtils.isNotEmpty(listAll)) {
            listAll.forEach(c -> cleanClue(c, invalidNum, userId));
        }
        return BaseJsonVo.success("");
    }


    private BaseJsonVo cleanClue(CluePoolEntity cluePoolEntity, Integer invalidNum, String userId) {
        // With invalidNum 2, a clue flagged once gets an error result that the forEach discards,
        // while one flagged two or more times is deleted.
        if (cluePoolEntity.getFlagInvalidNum() < this.invalidNum) {
            logger.error("线索:{},标记无效次数:{},无效次数:{},达不到设置条件",cluePoolEntity.getClientName(),cluePoolEntity.getFlagInvalidNum(),invalidNum);
            return BaseJsonVo.error("设置商机无效失败, 未达到设置无效次数条件");
        }
        return deleteClue(cluePoolEntity, userId);
    }
}
