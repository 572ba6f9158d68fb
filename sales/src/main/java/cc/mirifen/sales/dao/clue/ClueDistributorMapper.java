/*
 * MyBatis mapper for ClueDistributorEntity rows. It adds queries that filter assignments by
 * follow-up status, date range and distributor, and counts clues per distributor. It also releases
 * a clue, setting a new status and recording the acting user.
 */
package cc.mirifen.sales.dao.clue;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.entity.clue.ClueDistributorEntity;
import cc.mirifen.sales.entity.clue.ClueDistributorVo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ClueDistributorMapper extends BaseDao<ClueDistributorEntity, Integer> {

    /**
     * Returns the number of affected rows. The primitive ids cannot be passed as null.
     */
    int releaseClueDistributor(@Param("clueId") int clueId, @Param("status") int status, @Param("userId") String userId);

    List<ClueDistributorEntity> getClueDistributorEntityList(@Param("followUpStatus") Integer followUpStatus, @Param("start") Date start, @Param("end") Date end);

    List<ClueDistributorVo> getClueDistributorVoList(ClueDistributorQuery cluePoolQuery);

    /**
     * Each map is one result row keyed by column name.
     */
    List<Map<String,Object>> getLeastClueOfDistributor(@Param("clientType") Integer clientType, @Param("date") Date date);

    ClueDistributorEntity getClueDistributor(@Param("followUpStatus") Integer followUpStatus, @Param("date") Date date, @Param("distributorId") Integer distributorId);

    Map<String,Object> getDistriborOfClueNum(@Param("date") Date date, @Param("distributorId") Integer distributorId);
}
