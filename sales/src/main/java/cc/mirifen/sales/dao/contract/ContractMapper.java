/*
 * MyBatis mapper for ContractEntity rows with Integer keys, offering only the inherited BaseDao
 * operations.
 */
package cc.mirifen.sales.dao.contract;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.contract.ContractEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractMapper extends BaseDao<ContractEntity, Integer> {
}
