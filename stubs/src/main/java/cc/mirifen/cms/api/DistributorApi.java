package cc.mirifen.cms.api;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the cms service's distributor (sales staff) endpoints.
 */
public interface DistributorApi {

    @RequestMapping(value = "/distributor/getDistributorList", method = RequestMethod.POST)
    BaseJsonVo getDistributorList(@RequestParam("app") Integer app, @RequestParam("clientType") Integer clientType);

    @RequestMapping(value = "/distributor/getDistributorByUserId", method = RequestMethod.POST)
    BaseJsonVo getDistributorByUserId(@RequestParam("app") Integer app, @RequestParam("userId") String userId);

    @RequestMapping(value = "/distributor/getDistributorById", method = RequestMethod.POST)
    BaseJsonVo getDistributorById(@RequestParam("id") Integer id);
}
