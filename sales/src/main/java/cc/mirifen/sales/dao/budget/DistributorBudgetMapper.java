/*
 * MyBatis mapper for DistributorBudgetEntity rows with Integer keys, offering only the inherited
 * BaseDao operations.
 */
package cc.mirifen.sales.dao.budget;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.budget.DistributorBudgetEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DistributorBudgetMapper extends BaseDao<DistributorBudgetEntity, Integer> {
}
