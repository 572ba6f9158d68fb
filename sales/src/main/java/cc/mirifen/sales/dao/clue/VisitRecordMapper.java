/*
 * MyBatis mapper for VisitRecordEntity rows with Integer keys, offering only the inherited BaseDao
 * operations.
 */
package cc.mirifen.sales.dao.clue;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.clue.VisitRecordEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface VisitRecordMapper extends BaseDao<VisitRecordEntity, Integer> {


}
