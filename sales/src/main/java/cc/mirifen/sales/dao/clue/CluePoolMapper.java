/*
 * MyBatis mapper for CluePoolEntity rows. It adds list queries, one driven by a CluePoolQuery, and
 * a bulk delete of clues by import.
 */
package cc.mirifen.sales.dao.clue;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.dto.clue.CluePoolQuery;
import cc.mirifen.sales.entity.clue.CluePoolEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CluePoolMapper extends BaseDao<CluePoolEntity, Integer> {

    List<CluePoolEntity> getCluePoolEntityList(CluePoolQuery cluePoolQuery);

    List<CluePoolEntity> getCluePoolList();

    /**
     * Both filters are boxed types, so callers may pass null.
     */
    List<CluePoolEntity> getClueList(@Param("invalidNum") Integer invalidNum, @Param("status") Integer status);

    /**
     * Removes the clues that match both the import id and the tools id, and returns the number of
     * rows deleted.
     */
    int batchDeleteByImportId(@Param("importId") String importId, @Param("toolsId") String toolsId);
}
