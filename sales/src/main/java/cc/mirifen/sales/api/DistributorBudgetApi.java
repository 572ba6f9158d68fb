/*
 * Declares /distributorBudget endpoints to save a distributor budget, delete one by id, list
 * distributor types and list budgets through a DistributorBudgetQuery. The save method collects
 * binding errors in a BindingResult and may throw IOException.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.budget.DistributorBudgetDo;
import cc.mirifen.sales.dto.budget.DistributorBudgetQuery;

import java.io.IOException;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The prefix keeps /delete here apart from /contract/delete; this one resolves to
 * /distributorBudget/delete.
 */
@RequestMapping("/distributorBudget")
public interface DistributorBudgetApi {

    /**
     * 添加分销商预算
     */
    @RequestMapping("/saveDistributorBudget")
    BaseJsonVo saveDistributorBudget(DistributorBudgetDo distributorBudgetDo, BindingResult br) throws AuthorizeException, IOException;

    /**
     * 删除分销商预算
     */
    @RequestMapping("/delete")
    BaseJsonVo delete(Integer id) throws AuthorizeException;

    /**
     * 获取分销商类型
     */
    @RequestMapping("/getDistributorTypeList")
    BaseJsonVo getDistributorTypeList() throws AuthorizeException;

    /**
     * Filter criteria arrive bound into DistributorBudgetQuery from request parameters, with no
     * BindingResult to catch errors.
     */
    @RequestMapping("/getDistributorBudgetList")
    BaseJsonVo getDistributorBudgetList(DistributorBudgetQuery distributorBudgetQuery) throws AuthorizeException;


}
