/*
 * MyBatis mapper for ClueContactEntity rows with Integer keys, adding a bulk delete of the
 * contacts that belong to one clue.
 */
package cc.mirifen.sales.dao.clue;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.clue.ClueContactEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ClueContactMapper extends BaseDao<ClueContactEntity, Integer> {

    /**
     * Returns the number of rows removed.
     */
    int deleteByClueId(@Param("clueId") Integer clueId);
}
