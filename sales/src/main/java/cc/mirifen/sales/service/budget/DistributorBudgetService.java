/*
 * Saves distributor budgets and lists them page by page. Before a budget is saved, its distributor
 * name is filled from a remote distributor lookup, and the combination of budget date, distributor
 * and client class must not already belong to another budget. Listing starts a PageHelper page,
 * runs the mapper query that fills it, then turns each row into a DistributorBudgetVo with a
 * distributor type name, a client class label taken from the clue item list, and the creator's
 * nickname from the user service. The PageHelper call must come directly before the mapper query
 * it is meant to page.
 */
package cc.mirifen.sales.service.budget;

import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.apiinvoke.baseService.UserInvoke;
import cc.mirifen.sales.apiinvoke.cms.DistributorInvoke;
import cc.mirifen.sales.dao.budget.DistributorBudgetMapper;
import cc.mirifen.sales.dto.ItemVo;
import cc.mirifen.sales.dto.budget.DistributorBudgetQuery;
import cc.mirifen.sales.entity.budget.DistributorBudgetEntity;
import cc.mirifen.sales.entity.budget.DistributorBudgetVo;
import cc.mirifen.sales.entity.budget.DistributorTypeEnum;
import cc.mirifen.sales.iservice.budget.DistributorBudgetInterface;
import cc.mirifen.sales.iservice.clue.ClueItemInterface;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DistributorBudgetService extends BaseService<DistributorBudgetEntity, Integer> implements DistributorBudgetInterface {

    @Resource
    private DistributorBudgetMapper distributorBudgetMapper;

    @Autowired
    UserInvoke userInvoke;

    @Autowired
    private ClueItemInterface clueItemInterface;

    @Autowired
    DistributorInvoke distributorInvoke;

    /**
     * 保存经销商预算
     * @param distributorBudgetEntity
     * @return
     */
    @Override
    public BaseJsonVo saveDistributorBudget(DistributorBudgetEntity distributorBudgetEntity) {
        // The distributor name stored with the budget comes from this remote lookup; when the
        // returned map has no distributorName key, an empty name is stored.
        BaseJsonVo<Map<String, Object>> baseJsonVo = distributorInvoke.getDistributorById(distributorBudgetEntity.getDistributorId());

        distributorBudgetEntity.setDistributorName(baseJsonVo.getValue().getOrDefault("distributorName", "").toString());

        // A non-null, non-zero budgetId means an edit; null or 0 means a new budget.
        if (distributorBudgetEntity.getBudgetId() != null && distributorBudgetEntity.getBudgetId() !=0){
            DistributorBudgetEntity query = new DistributorBudgetEntity();
            query.setBudgetDate(distributorBudgetEntity.getBudgetDate());
            query.setDistributorId(distributorBudgetEntity.getDistributorId());
            query.setClientClass(distributorBudgetEntity.getClientClass());
            // Finds a budget with the same date, distributor and client class. For example,
            // editing budget 7 while budget 9 holds the same combination returns the error, but
            // when the match is budget 7 itself the update goes ahead.
            DistributorBudgetEntity result = distributorBudgetMapper.getSingle(query);
            if (result != null && !Objects.equals(result.getBudgetId(), distributorBudgetEntity.getBudgetId())){
               return BaseJsonVo.error("预算重复，请检查");
            }

            // The selective update writes only the non-null fields of the incoming entity.
            distributorBudgetMapper.updateByPrimaryKeySelective(distributorBudgetEntity);
        }else {
            /**
             * 判重
             */
            DistributorBudgetEntity query = new DistributorBudgetEntity();
            query.setBudgetDate(distributorBudgetEntity.getBudgetDate());
            query.setDistributorId(distributorBudgetEntity.getDistributorId());
            query.setClientClass(distributorBudgetEntity.getClientClass());
            // The same date, distributor and client class key is checked for a new budget; a
            // result above zero rejects the insert.
            if (existsByEntity(query)>0){
                return BaseJsonVo.error("预算重复，请检查");
            }

            distributorBudgetMapper.insertSelective(distributorBudgetEntity);
        }

        return BaseJsonVo.success("");
    }

    /**
     * 查询经销商预算列表
     * @param distributorBudgetQuery
     * @return
     */
    @Override
    public PageInfo<DistributorBudgetVo> getDistributorBudgetList(DistributorBudgetQuery distributorBudgetQuery) {
        // Loaded before startPage because PageHelper pages the next query run on the thread; the
        // rows are later matched against this in-memory list instead of being queried once per
        // row.
        List<ItemVo> clientClassList = clueItemInterface.getClientClassList();
        // Orders by budget_id descending, so the newest budgets come first; the returned Page is
        // filled by the mapper query below.
        Page<DistributorBudgetEntity> page = PageHelper.startPage(distributorBudgetQuery.getCurrentPage(), distributorBudgetQuery.getPageSize(), " budget_id DESC ");
        DistributorBudgetEntity distributorBudgetEntity = new DistributorBudgetEntity();
        // Query fields become the filter entity; the budget date string is parsed and set only
        // when it is non-empty, so an empty date applies no date filter.
        BeanUtils.copyProperties(distributorBudgetQuery, distributorBudgetEntity);
        if (StringUtils.isNotEmpty(distributorBudgetQuery.getBudgetDate())){
            distributorBudgetEntity.setBudgetDate(DateUtils.StrToDate(distributorBudgetQuery.getBudgetDate()));
        }

        // The return value is ignored because PageHelper collects the rows and the total into
        // page.
        distributorBudgetMapper.getList(distributorBudgetEntity);
        PageInfo<DistributorBudgetVo> pageInfo = new PageInfo<>();
        // With no matching rows, the new PageInfo is returned without a total or list being set.
        if (page.getTotal() > 0) {
            List<DistributorBudgetVo> result = page.toPageInfo().getList().stream().map( item -> {
                DistributorBudgetVo distributorBudgetVo = new DistributorBudgetVo();
                BeanUtils.copyProperties(item, distributorBudgetVo);
                distributorBudgetVo.setDistributorTypeDesc(DistributorTypeEnum.getName(item.getDistributorType()));
                // A client class id with no matching item yields a blank ItemVo instead of an
                // exception, so the description is simply left without a label.
                ItemVo itemVo = clientClassList.stream().filter(clientClass -> Objects.equals(clientClass.getItemId(), item.getClientClass())).findFirst().orElse(new ItemVo());
                distributorBudgetVo.setClientClassDesc(itemVo.getValue());

                // One remote call per row, so a page of 20 rows makes 20 nickname lookups; when
                // the nickname is empty, the raw creator user id is shown instead.
                BaseJsonVo<String> createUserBase = userInvoke.getUserNickName(item.getCreateUserId());
                distributorBudgetVo.setCreateUserName(StringUtils.isNotEmpty(createUserBase.getValue()) ? createUserBase.getValue() : item.getCreateUserId());

                return distributorBudgetVo;
            }).collect(Collectors.toList());

            // The total counts every matching row, while the list holds only the current page.
            pageInfo.setTotal(page.getTotal());
            pageInfo.setList(result);
        }

        return pageInfo;
    }
}
