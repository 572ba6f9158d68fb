/*
 * REST endpoints for distributor clues. The three list endpoints share one service query and
 * differ only in the business type they force onto it: salesman, team leader or admin. Each also
 * passes the caller's user id. urgeDistributor turns the service's status/message map into a plain
 * success or error reply.
 */
package cc.mirifen.sales.api.clue;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.ClueDistributorApi;
import cc.mirifen.sales.dto.clue.ClueDistributorQuery;
import cc.mirifen.sales.entity.clue.BusinessTypeEnum;
import cc.mirifen.sales.iservice.clue.ClueDistributorInterface;

import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ClueDistributorController extends BaseController implements ClueDistributorApi {

    @Autowired
    private ClueDistributorInterface clueDistributorInterface;

    @Override
    public BaseJsonVo getDistributorList(Integer clientType) throws AuthorizeException {
        getUser();
        // The service's response is returned as-is, without an extra success wrapper.
        return clueDistributorInterface.getDistributorList(clientType);
    }

    @Override
    public BaseJsonVo getClueListBySales(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException {
        MallUserEntity user = getUser();
        // This overwrites any business type the client sent, so this endpoint always queries in
        // the salesman role; the next two endpoints do the same for team leader and admin.
        clueDistributorQuery.setBusinessType(BusinessTypeEnum.sale_man.getValue());
        return BaseJsonVo.success(clueDistributorInterface.getClueList(clueDistributorQuery, user.getUserId()));
    }

    @Override
    public BaseJsonVo getClueListByGroup(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException {
        MallUserEntity user = getUser();
        clueDistributorQuery.setBusinessType(BusinessTypeEnum.team_leader.getValue());
        return BaseJsonVo.success(clueDistributorInterface.getClueList(clueDistributorQuery, user.getUserId()));
    }

    @Override
    public BaseJsonVo getClueListByAdmin(ClueDistributorQuery clueDistributorQuery) throws AuthorizeException {
        MallUserEntity user = getUser();
        clueDistributorQuery.setBusinessType(BusinessTypeEnum.admin.getValue());
        return BaseJsonVo.success(clueDistributorInterface.getClueList(clueDistributorQuery, user.getUserId()));
    }

    @Override
    public BaseJsonVo urgeDistributor(Integer clueId,String reminder) throws AuthorizeException {
        getUser();
        // A missing clue id is rejected with a parameter error before the service is called.
        if (clueId == null) {
            return BaseJsonVo.paramError("请选择客户");
        }
        BaseJsonVo<Map<String, Object>> result = clueDistributorInterface.urgeDistributor(clueId,reminder);
        if (result.isSuccess()) {
            // The status is compared as text: "0" becomes an error carrying the service's message,
            // and any other value, such as "1", becomes a success. Both branches expect the map to
            // hold "status" and "message" keys.
            if (Objects.equals(result.getValue().get("status").toString(), "0")) {
                return BaseJsonVo.error(result.getValue().get("message").toString());
            } else {
                return BaseJsonVo.success(result.getValue().get("message").toString());
            }
        }
        // A failed service call is passed back to the client unchanged.
        return result;
    }

}
