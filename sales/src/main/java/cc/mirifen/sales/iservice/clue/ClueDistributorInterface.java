package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.entity.clue.ClueDistributorEntity;

import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * releaseClueDistributor takes primitive ints. A caller passing a null Integer throws
 * NullPointerException during unboxing, before the call runs. getClueList returns a raw PageInfo,
 * so its element type is not checked by the compiler.
 */
public interface ClueDistributorInterface extends BaseInterface<ClueDistributorEntity, Integer> {
    /**
     * 释放线索
     *
     * @param clueId
     * @param distributorId
     * @param userId
     * @return
     */

    BaseJsonVo releaseClueDistributor(int clueId, int distributorId, String userId);

    /**
     * 获取线索分配记录列表
     *
     * @param distributorId
     * @param date
     * @param date2
     * @return
     */
    List<ClueDistributorEntity> getClueDistributorEntityList(Integer distributorId, Date date, Date date2);

    /**
     * 获取单个线索分配记录
     *
     * @param distributorId
     * @param date
     * @param treatStatus
     * @return
     */

    ClueDistributorEntity getClueDistributor(Integer distributorId, Date date, Integer treatStatus);

    /**
     * 获取最小分配数
     *
     * @param type
     * @param startTime
     * @return
     */
    List<Map<String, Object>> getLeastClueOfDistributor(Integer type, Date startTime);

    /**
     * 获取线索分配数
     *
     * @param startDate
     * @param distributorId
     * @return
     */

    Map<String, Object> getDistriborOfClueNum(Date startDate, Integer distributorId);

    /**
     * Takes the clue id and returns the result wrapped in BaseJsonVo.
     */
    BaseJsonVo getDistributorList(Integer clueId);

    /**
     * 催促经销商处理
     *
     * @param clueId
     * @param userId
     * @return
     */
    BaseJsonVo<Map<String, Object>> urgeDistributor(Integer clueId, String userId);

    /**
     * 获取当前用户被分配的线索
     *
     * @param clueDistributorQuery
     * @param operationId
     * @return
     */
    PageInfo getClueList(ClueDistributorQuery clueDistributorQuery, String operationId);
}
