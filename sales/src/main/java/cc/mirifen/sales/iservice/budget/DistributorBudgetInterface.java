/*
 * Distributor budget service: on top of the Integer-keyed BaseInterface, it saves one budget
 * entity and returns a BaseJsonVo result, and pages budget view objects for a
 * DistributorBudgetQuery.
 */
package cc.mirifen.sales.iservice.budget;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.budget.DistributorBudgetQuery;
import cc.mirifen.sales.entity.budget.DistributorBudgetEntity;
import cc.mirifen.sales.entity.budget.DistributorBudgetVo;

import com.github.pagehelper.PageInfo;

public interface DistributorBudgetInterface extends BaseInterface<DistributorBudgetEntity,Integer> {

    /**
     * 保存或修改经销商预算
     * @param distributorBudgetEntity
     * @return
     */
    BaseJsonVo saveDistributorBudget(DistributorBudgetEntity distributorBudgetEntity);

    /**
     * 分页查询经销商预算列表
     * @param budgetQuery
     * @return
     */
    PageInfo<DistributorBudgetVo> getDistributorBudgetList(DistributorBudgetQuery budgetQuery);
}
