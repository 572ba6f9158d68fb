/*
 * MyBatis mapper for CluePropertyEntity rows, adding removal of all properties that belong to one
 * clue.
 */
package cc.mirifen.sales.dao.clue;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.clue.CluePropertyEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CluePropertyMapper extends BaseDao<CluePropertyEntity, Integer> {
    /**
     * Returns the row count, which is zero when the clue had no properties.
     */
    int deleteClueProperty(@Param("clueId") int clueId);
}
