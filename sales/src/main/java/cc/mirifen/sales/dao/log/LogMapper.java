/*
 * MyBatis mapper for LogEntity rows with Integer keys, offering only BaseDao operations.
 */
package cc.mirifen.sales.dao.log;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.log.LogEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LogMapper extends BaseDao<LogEntity, Integer> {

}
