/*
 * MyBatis mapper for ClueLogEntity rows, adding a list query that takes a ClueLogEntity as its
 * filter.
 */
package cc.mirifen.sales.dao.clue;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.clue.ClueLogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClueLogMapper extends BaseDao<ClueLogEntity, Integer> {

    List<ClueLogEntity> getClueLogEntityList(ClueLogEntity clueLog);
}
