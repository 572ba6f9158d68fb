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
     * @param status
     * @param userId
     * @return
     */

    BaseJsonVo releaseClueDistributor(int clueId, int status, String userId);

    /**
     * 获取线索分配记录列表
     *
     * @param followupStatus
     * @param start
     * @param end
     * @return
     */
    List<ClueDistributorEntity> getClueDistributorEntityList(Integer followupStatus, Date start, Date end);

    /**
     * 获取单个线索分配记录
     *
     * @param followupStatus
     * @param date
     * @param distributorId
     * @return
     */

    ClueDistributorEntity getClueDistributor(Integer followupStatus, Date date, Integer distributorId);

    /**
     * 获取最小分配数
     *
     * @param clientType
     * @param date
     * @return
     */
    List<Map<String, Object>> getLeastClueOfDistributor(Integer clientType, Date date);

    /**
     * 获取线索分配数
     *
     * @param date
     * @param distributorId
     * @return
     */

    Map<String, Object> getDistriborOfClueNum(Date date, Integer distributorId);

    /**
     * Takes the client type and returns the result wrapped in BaseJsonVo.
     */
    BaseJsonVo getDistributorList(Integer clientType);

    /**
     * 催促经销商处理
     *
     * @param clueId
     * @param reminder
     * @return
     */
    BaseJsonVo<Map<String, Object>> urgeDistributor(Integer clueId, String reminder);

    /**
     * 获取当前用户被分配的线索
     *
     * @param clueDistributorQuery
     * @param operationId
     * @return
     */
    PageInfo getClueList(ClueDistributorQuery clueDistributorQuery, String operationId);
}
