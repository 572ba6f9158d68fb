/*
 * REST endpoints for distributor budgets: save, list, delete and the list of distributor types.
 * Each one first calls getUser as a login check. Save returns joined validation messages when
 * binding fails. Otherwise it copies the DTO into an entity, parses the date, stamps create or
 * update fields depending on whether an id is present, and hands the entity to
 * DistributorBudgetInterface.
 */
package cc.mirifen.sales.api.budget;

import cc.mirifen.framework.common.utils.date.DateUtils;
import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.DistributorBudgetApi;
import cc.mirifen.sales.dto.budget.DistributorBudgetDo;
import cc.mirifen.sales.dto.budget.DistributorBudgetQuery;
import cc.mirifen.sales.entity.budget.DistributorBudgetEntity;
import cc.mirifen.sales.entity.budget.DistributorTypeEnum;
import cc.mirifen.sales.iservice.budget.DistributorBudgetInterface;

import java.io.IOException;
import java.util.Date;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DistrbutorBudgetController extends BaseController implements DistributorBudgetApi {

    @Autowired
    private DistributorBudgetInterface distributorBudgetInterface;

    @Override
    public BaseJsonVo saveDistributorBudget(@Valid DistributorBudgetDo distributorBudgetDo, BindingResult bindingResult) throws AuthorizeException, IOException {
        // The login check runs before validation, so a caller who is not logged in gets
        // AuthorizeException even when the input is also invalid.
        MallUserEntity user = getUser();
        if (bindingResult.hasErrors()) {
            StringBuffer sb = new StringBuffer();
            for (ObjectError error : bindingResult.getAllErrors()) {
                sb.append(error.getDefaultMessage() + ",");
            }
            String result = sb.toString();
            // Strips the single trailing comma, so messages "a" and "b" become "a,b".
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
            return BaseJsonVo.error(result);
        }

        DistributorBudgetEntity distributorBudgetEntity = new DistributorBudgetEntity();
        BeanUtils.copyProperties(distributorBudgetDo,distributorBudgetEntity);
        // budgetDate arrives as text in yyyy-MM-dd form and is parsed here into the entity.
        distributorBudgetEntity.setBudgetDate(DateUtils.StrToDate(distributorBudgetDo.getBudgetDate(),"yyyy-MM-dd"));

        // A budgetId of null or 0 means a new record: the creator and create time are stamped, and
        // a missing type defaults to BD. For example, id 0 with no type is saved as BD. Any other
        // id only gets its update time set.
        if (distributorBudgetEntity.getBudgetId() == null || distributorBudgetEntity.getBudgetId() == 0) {
            distributorBudgetEntity.setCreateUserId(user.getUserId());
            distributorBudgetEntity.setCreateTime(new Date());
            if (distributorBudgetEntity.getDistributorType() == null) {
                distributorBudgetEntity.setDistributorType(DistributorTypeEnum.BD.getValue());
            }
        } else {
            distributorBudgetEntity.setUpdateTime(new Date());
        }
        // The service's response is returned to the client unchanged.
        return distributorBudgetInterface.saveDistributorBudget(distributorBudgetEntity);
    }

    @Override
    public BaseJsonVo getDistributorBudgetList(DistributorBudgetQuery distributorBudgetQuery) throws AuthorizeException {
        getUser();
        return BaseJsonVo.success(distributorBudgetInterface.getDistributorBudgetList(distributorBudgetQuery));
    }

    @Override
    public BaseJsonVo delete(Integer budgetId) throws AuthorizeException {
        getUser();
        // The id goes to the service as received, and the reply is a success with an empty
        // message.
        distributorBudgetInterface.deleteByPrimaryKey(budgetId);
        return BaseJsonVo.success("");
    }

    @Override
    public BaseJsonVo getDistributorTypeList() throws AuthorizeException {
        getUser();
        // Built from the enum alone, with no service call.
        return  BaseJsonVo.success(DistributorTypeEnum.getList());
    }
}
