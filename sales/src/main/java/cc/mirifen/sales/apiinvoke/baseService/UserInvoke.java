/*
 * Declares a Feign client for user lookups on the mirifen-baseservice service. Because the url is
 * empty, the client is located by service name. Failed calls are handled by the factory in
 * UserFallback. Request setup comes from FeignConfig.
 */
package cc.mirifen.sales.apiinvoke.baseService;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.fallback.baseService.UserFallback;
import cc.mirifen.sales.config.FeignConfig;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.data.util.Pair;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "mirifen-baseservice", url = "", fallbackFactory = UserFallback.class, configuration = FeignConfig.class)
public interface UserInvoke {


    @RequestMapping(value = "/user/getUserNickName", method = RequestMethod.POST)
    public BaseJsonVo<String>getUserNickName(@RequestParam("userId")String userId);

    @RequestMapping(value = "/user/getAllUserOptionList", method = RequestMethod.POST)
    public BaseJsonVo<List<Pair<String, String>>>getAllUserOptionList(Integer type);

    /**
     * employeeId is sent as a request parameter, and the result comes back wrapped in a BaseJsonVo
     * of String.
     */
    @RequestMapping(value = "/user/getDistributorUser", method = RequestMethod.POST)
    public BaseJsonVo<String> getDistributorUser(@RequestParam("employeeId")String employeeId);
}
